package com.gx.gxonline.adapter.homepage;

import com.gx.gxonline.adapter.intelligentGuidance.IntelligenGuidanceAdapter;

/**
 * 首页热门事项列表：与智能导办列表同一数据和行布局（事项名、部门名），
 * 另由首页放入 banner 头部和便民服务尾部。
 */
public class MyAdapter extends IntelligenGuidanceAdapter {
}
