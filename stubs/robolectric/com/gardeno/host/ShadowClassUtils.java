// Stand-in for the phone's part of ARouter's start: on a phone ARouter lists the route tables by
// reading the app's dex files, which Robolectric has not (sourceDir is null). This lists the classes of
// the package from the classpath instead, so ARouter.init finds the app's tables and arouter-api's own.
package com.gardeno.host;

import android.content.Context;

import com.alibaba.android.arouter.utils.ClassUtils;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.File;
import java.net.JarURLConnection;
import java.net.URL;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Set;
import java.util.jar.JarEntry;

@Implements(ClassUtils.class)
public class ShadowClassUtils {

    @Implementation
    public static Set<String> getFileNameByPackageName(Context context, String packageName) throws Exception {
        Set<String> classNames = new HashSet<>();
        String path = packageName.replace('.', '/');
        Enumeration<URL> roots = ShadowClassUtils.class.getClassLoader().getResources(path);
        while (roots.hasMoreElements()) {
            URL root = roots.nextElement();
            if ("file".equals(root.getProtocol())) {
                File[] files = new File(root.toURI()).listFiles();
                for (File file : files == null ? new File[0] : files) {
                    addClass(classNames, path + "/" + file.getName());
                }
            } else if ("jar".equals(root.getProtocol())) {
                Enumeration<JarEntry> entries = ((JarURLConnection) root.openConnection()).getJarFile().entries();
                while (entries.hasMoreElements()) {
                    String name = entries.nextElement().getName();
                    // Only classes directly in the package count here; ARouter's dex scan keeps
                    // any class name starting with the package name, subpackages included.
                    if (name.startsWith(path + "/") && name.indexOf('/', path.length() + 1) < 0) {
                        addClass(classNames, name);
                    }
                }
            }
        }
        return classNames;
    }

    private static void addClass(Set<String> classNames, String file) {
        if (file.endsWith(".class")) {
            classNames.add(file.substring(0, file.length() - ".class".length()).replace('/', '.'));
        }
    }
}
