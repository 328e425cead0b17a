/*
 * Offers a startup hook whose init method has an empty body, so calling it has no effect.
 */
package com.talbenor.deal.d;

/**
 * 应用启动时的初始化入口; 各库在 SampleApplicationLike 中初始化, 这里无事可做
 */
public class AppInitializer {

    public static void init() {
    }
}
