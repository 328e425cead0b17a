package com.talbenor.deal.bean.event;

/**
 * Constant order sets the ordinal values, so inserting or reordering changes any stored ordinal.
 */
public enum OperateType {
    /**
     * 编辑
     */
    EDIT,
    /**
     * 删除
     */
    DELETE,
    /**
     * 收藏
     */
    COLLECT,
    /**
     * 取消订单
     */
    CANCEL,
    /**
     * 设置地址
     */
    SET_ADDRESS,

    /**
     * 分享微信好友
     */
    SHARE_WECHAT_FRIENDS,

    /**
     * 分享微信朋友圈
     */
    SHARE_WECHAT_CIRCLE_OR_FRIENDS,

    /**
     * 开始设置地址
     */
    START_SET_ADDRESS
}
