// Stand-in for com.yanzhenjie.permission.Rationale (AndPermission 1.0.x): lets a rationale UI go on
// with the request (resume) or give it up (cancel).
package com.yanzhenjie.permission;

public interface Rationale {

    void cancel();

    void resume();
}
