package cn.jpush.android.api;

import java.util.Set;

/**
 * Stand-in for the JPush Android SDK: result of setting an alias and tags (code 0 = success).
 */
public interface TagAliasCallback {

    void gotResult(int code, String alias, Set<String> tags);
}
