package com.melnovex.HdOv3.HdOLesMiserables2;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
