package com.talbenor.deal.bean.personage;

import com.talbenor.deal.base.BaseResponse;

/**
 * 发送验证码
 */
public class GetCodeBean extends BaseResponse {
}
