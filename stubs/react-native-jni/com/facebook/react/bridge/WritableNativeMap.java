package com.facebook.react.bridge;

/**
 * Stand-in for React Native's WritableNativeMap (Arguments.createMap(), Arguments.makeNativeMap(),
 * the error map of PromiseImpl.reject): its entries stay in Java, like ReadableNativeMap's here.
 */
public class WritableNativeMap extends ReadableNativeMap {
}
