/*
 * Hook through which each discovered module sets options on the shared configuration builder.
 */
package me.telvovex.network.config;

import android.content.Context;

/**
 * 描述：http 基础参数配置
 */
public interface IHttpModule {

    void applyOptions(Context context, HttpConfigModule.Builder builder);

}
