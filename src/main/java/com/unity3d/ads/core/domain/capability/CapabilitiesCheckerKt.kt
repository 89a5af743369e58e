@file:JvmName("CapabilitiesCheckerKt")

package com.unity3d.ads.core.domain.capability

/**
 * Returns true if the class is present on the classpath (by string name, no
 * compile-time dependency on the target).
 */
fun isClassResolvable(className: String): Boolean = runCatching {
    // Passing false for initialize loads without running static initializers, so probing never
    // triggers the target library's setup code.
    Class.forName(className, false, CapabilitiesChecker::class.java.classLoader)
}.isSuccess
