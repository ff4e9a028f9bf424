package com.facebook.react.bridge;

/**
 * Stand-in for React Native's ReadableNativeMap. The real one keeps its entries in C++ through
 * libreactnativejni, which has no build for a desktop JVM; this one keeps them in Java
 * (JavaOnlyMap), so the maps the host hands to the native modules can be read here.
 * tools/react-native.sh compiles it over the React Native jar.
 */
public class ReadableNativeMap extends JavaOnlyMap {
}
