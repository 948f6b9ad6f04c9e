/*
 * Immutable implementation of AppComponent, created through a private Builder. AppDelegate gets
 * the builder from builder() and sets the Application and the config module. build() then copies
 * both into a new instance. The Application is required; the config module may be null.
 */
package com.welbetia.library_common.config.impl;

import android.app.Application;

import com.welbetia.library_common.config.AppComponent;

import me.telvovex.utils.Preconditions;

public class AppComponentImpl implements AppComponent {

    private Application application;

    private CommonConfigModule configModule;

    private AppComponentImpl(AppComponentImpl.Builder builder) {
        initialize(builder);
    }

    private void initialize(final AppComponentImpl.Builder builder) {
        this.application = builder.application;
        this.configModule = builder.configModule;
    }

    @Override
    public Application application() {
        return application;
    }

    @Override
    public CommonConfigModule getConfigModel() {
        return configModule;
    }

    public static AppComponent.Builder builder() {
        return new AppComponentImpl.Builder();
    }

    /**
     * Callers can reach this builder only as the AppComponent.Builder interface returned by
     * builder(), so they cannot construct it directly.
     */
    private static final class Builder implements AppComponent.Builder {

        private Application application;
        private CommonConfigModule configModule;

        @Override
        public AppComponent build() {
            // The Application is the only required field. Building without it fails here, instead
            // of producing a component whose application() returns null.
            if (application == null) {
                throw new IllegalStateException(Application.class.getCanonicalName() + " must be set");
            }
            return new AppComponentImpl(this);
        }

        @Override
        public AppComponentImpl.Builder application(Application application) {
            this.application = Preconditions.checkNotNull(application);
            return this;
        }

        @Override
        public AppComponent.Builder getConfigModel(CommonConfigModule model) {
            this.configModule = model;
            return this;
        }
    }



}
