/*
 * Reads the app's manifest meta-data and makes an IHttpModule from each entry whose value is
 * "HttpConfigModule". The entry's key is used as the class name. Each class is loaded by name and
 * built through its no-argument constructor. A failure at any step is thrown as an unchecked
 * exception rather than skipped.
 */
package me.telvovex.network.config;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：从 AndroidManifest 的 meta-data 中解析 IHttpModule 实现类
 */
public final class ManifestParser {

    private static final String MODULE_VALUE = "HttpConfigModule";

    private final Context context;

    public ManifestParser(Context context) {
        this.context = context;
    }

    /**
     * Collects every meta-data key whose value equals "HttpConfigModule", treating the key as a
     * class name to instantiate. Returns an empty list when the manifest has no meta-data.
     */
    public List<IHttpModule> parse() {
        List<IHttpModule> modules = new ArrayList<>();
        try {
            // GET_META_DATA is needed, or metaData comes back null.
            ApplicationInfo appInfo = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (appInfo.metaData != null) {
                for (String key : appInfo.metaData.keySet()) {
                    // Only string values equal to the marker match; values of other types are
                    // skipped.
                    if (MODULE_VALUE.equals(appInfo.metaData.get(key))) {
                        modules.add(parseModule(key));
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            // The app's own package is looked up, and the checked exception is wrapped so parse
            // declares none.
            throw new RuntimeException("Unable to find metadata to parse IHttpModule", e);
        }
        return modules;
    }

    private static IHttpModule parseModule(String className) {
        Class<?> clazz;
        try {
            clazz = Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new IllegalArgumentException("Unable to find IHttpModule implementation", e);
        }

        Object module;
        try {
            // Needs an accessible no-argument constructor.
            module = clazz.newInstance();
        } catch (InstantiationException | IllegalAccessException e) {
            throw new RuntimeException("Unable to instantiate IHttpModule implementation for " + clazz, e);
        }

        // A class that loads but does not implement IHttpModule fails here instead of at some
        // later cast.
        if (!(module instanceof IHttpModule)) {
            throw new RuntimeException("Expected instanceof IHttpModule, but found: " + module);
        }
        return (IHttpModule) module;
    }
}
