package com.nordenix.www.easyrecyclerview;

public final class BuildConfig {
}
