package com.velvavia.dis;

/**
 * 工具资源
 */
public final class R {
}
