/*
 * Stand-in for the native library OptimaCommonPackage (the app's C++ core, not in the tree):
 * a Robolectric shadow of CommonTypeProvider.create, which there builds the native common types
 * from the Java NativeTypeProvider. Here it returns InMemoryCommonTypeProvider, plain Java
 * services that keep their state in memory. Test class path only.
 */
package com.galvemex.mobileapps.bootstrapper;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(CommonTypeProvider.class)
public class ShadowCommonTypeProvider {

    @Implementation
    protected static CommonTypeProvider create(NativeTypeProvider nativeTypeProvider) {
        return new InMemoryCommonTypeProvider(nativeTypeProvider);
    }
}
