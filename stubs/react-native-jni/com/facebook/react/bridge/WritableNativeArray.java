package com.facebook.react.bridge;

/**
 * Stand-in for React Native's WritableNativeArray (the stack array of PromiseImpl.reject): its
 * entries stay in Java (JavaOnlyArray) instead of React Native's JNI library.
 */
public class WritableNativeArray extends JavaOnlyArray {
}
