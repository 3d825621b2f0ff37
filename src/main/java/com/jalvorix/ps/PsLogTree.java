package com.jalvorix.ps;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

import timber.log.Timber;

public final class PsLogTree extends Timber.DebugTree {
    @Override
    public String createStackElementTag(StackTraceElement element) {
        Intrinsics.checkNotNullParameter(element, "element");
        // The copy yields exactly the two format arguments: the tag from the parent class and the
        // line number.
        String result = String.format("ps_%s:%s", Arrays.copyOf(new Object[]{super.createStackElementTag(element), element.getLineNumber()}, 2));
        Intrinsics.checkNotNullExpressionValue(result, "java.lang.String.format(format, *args)");
        return result;
    }
}
