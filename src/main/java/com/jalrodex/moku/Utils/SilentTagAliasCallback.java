/*
 * A JPush tag/alias callback whose gotResult discards every argument, so results have no effect.
 */
package com.jalrodex.moku.Utils;

import cn.jpush.android.api.TagAliasCallback;

import java.util.Set;

/**
 * jpush功能所需设置别名的回调参数，这里设置为空
 */

final class SilentTagAliasCallback implements TagAliasCallback {
    @Override
    public void gotResult(int i, String s, Set<String> set) {
    }
}
