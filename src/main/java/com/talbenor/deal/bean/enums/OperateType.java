/*
 * Seven constants with no fields or methods; reordering them changes their ordinal values.
 */
package com.talbenor.deal.bean.enums;

/**
 * 描述：操作类型枚举类
 */
public enum OperateType {
    EDIT, DELETE, COLLECT, CANCEL, SET_ADDRESS, SHARE_WECHAT_FRIENDS, SHARE_WECHAT_CIRCLE_OR_FRIENDS
}
