/*
 * Immutable holder for the Gloading adapter, built up by each module's applyOptions call on the
 * shared Builder.
 */
package com.welbetia.library_common.config.impl;

import com.welbetia.library_common.widget.empty.Gloading;

/**
 * @Explain: 全局配置，如 Gloading 加载、错误页面的适配器，可以在这里配置
 */
public class CommonConfigModule {
  private Gloading.Adapter mAdapter;

  private CommonConfigModule(Builder builder) {
    this.mAdapter = builder.mAdapter;
  }

  public Gloading.Adapter getAdapter() {
    return mAdapter;
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private Gloading.Adapter mAdapter;

    /**
     * The private constructor forces callers to go through builder().
     */
    private Builder() {
    }

    /**
     * Returns the same builder so calls can chain. Calling it again replaces the earlier adapter.
     */
    public Builder setAdapter(Gloading.Adapter adapter) {
      this.mAdapter = adapter;
      return this;
    }

    public CommonConfigModule build() {
      return new CommonConfigModule(this);
    }
  }
}
