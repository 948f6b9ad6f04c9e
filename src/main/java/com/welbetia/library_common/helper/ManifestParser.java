/*
 * Builds ICommonModule instances from the application meta-data in the manifest. Each entry whose
 * value equals CommonConfigModule has its key treated as a fully qualified class name, loaded by
 * reflection and created through its no-argument constructor. parse returns the modules in the
 * order the meta-data key set yields them, or an empty list when there is no meta-data.
 */
package com.welbetia.library_common.helper;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.welbetia.library_common.config.ICommonModule;

import java.util.ArrayList;
import java.util.List;

public final class ManifestParser {

    private static final String MODULE_VALUE = "CommonConfigModule";

    private final Context context;

    public ManifestParser(Context context) {
        this.context = context;
    }

    public List<ICommonModule> parse() {
        List<ICommonModule>
                commonConfigModules = new ArrayList<>();
        try {
            ApplicationInfo appInfo = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (appInfo.metaData != null) {
                for (String key : appInfo.metaData.keySet()) {
                    // Only the value is matched, so the key must be the class name, e.g. key
                    // com.example.AppModule with value CommonConfigModule.
                    if (MODULE_VALUE.equals(appInfo.metaData.get(key))) {
                        commonConfigModules.add(parseModule(key));
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            // Failing to look up this app's own package is rethrown unchecked, so callers need no
            // try block.
            throw new RuntimeException("Unable to find metadata to parse ConfigModule", e);
        }

        return commonConfigModules;

    }

    private static ICommonModule parseModule(String className) {
        Class<?> clazz;
        try {
            clazz = Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new IllegalArgumentException("Unable to find ConfigModule implementation", e);
        }

        Object module;
        try {
            // Needs a public no-argument constructor; otherwise the class is rejected with a
            // RuntimeException.
            module = clazz.newInstance();
        } catch (InstantiationException e) {
            throw new RuntimeException("Unable to instantiate ConfigModule implementation for " + clazz, e);
        } catch (IllegalAccessException e) {
            throw new RuntimeException("Unable to instantiate ConfigModule implementation for " + clazz, e);
        }

        // A loadable class that does not implement ICommonModule is rejected here rather than
        // failing later at the cast.
        if (!(module instanceof ICommonModule)) {
            throw new RuntimeException("Expected instanceof ConfigModule, but found: " + module);
        }
        return (ICommonModule) module;
    }
}
