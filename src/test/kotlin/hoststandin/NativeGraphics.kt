// The JUnit category of the tests that the test host draws with Robolectric's native graphics
// (@GraphicsMode(NATIVE)). app/pom.xml runs them in a JVM of their own, so that no JVM mixes the
// two graphics modes over Robolectric's one native runtime, which can take the JVM down.
package hoststandin

interface NativeGraphics
