// The JUnit category of the tests that the test host draws with Robolectric's native graphics
// (@GraphicsMode(NATIVE)). app/pom.xml runs them in a JVM of their own: Robolectric's native
// runtime serves one sandbox per process, and a suite that mixes the two graphics modes in one
// JVM can take it down.
package hoststandin

interface NativeGraphics
