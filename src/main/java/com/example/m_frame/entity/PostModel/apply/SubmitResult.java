package com.example.m_frame.entity.PostModel.apply;

/**
 * 提交申报的结果（内容不使用）。
 */
public class SubmitResult {
}
