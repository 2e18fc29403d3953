/*
 * Reuses the sync, read and delete flow of DoMessageFragment and changes only the local query and
 * the empty-list text; its rows are selected by TYPE_SYSTEM alone, with no user filter.
 */
package com.gx.gxonline.ui.fragment.message;

import com.example.m_frame.entity.dao.JpMessage;
import com.example.m_frame.utils.dao.DaoUtils;

import java.util.List;

/**
 * 消息中心-系统消息（类型 03）：与办件消息同一套同步、已读和删除，只是显示的类型不同
 */
public class SysMessageFragment extends DoMessageFragment {

    @Override
    protected List<JpMessage> queryLocal() {
        return DaoUtils.getJpMessageInstance().getJpMessageByTypeEq(TYPE_SYSTEM);
    }

    @Override
    protected String emptyHint() {
        return "暂无系统消息";
    }
}
