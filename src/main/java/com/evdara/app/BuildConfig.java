package com.evdara.app;

public final class BuildConfig {
}
