package com.quaratra.fgreedy;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

import javax.net.ssl.SSLContext;

/**
 * Robolectric runner that leaves the backend stand-in (package stubserver) to the JVM's own class loader,
 * so one server instance serves every test and the tests read its state.
 */
public class AppTestRunner extends RobolectricTestRunner {

    static {
        // The stand-in's TLS runs on the JDK's provider: set it up before Robolectric installs Conscrypt,
        // whose EC parameters the JDK's TLS classes can't initialise with.
        try {
            // Creating an engine forces the JDK's TLS setup now, before Robolectric changes
            // providers.
            SSLContext.getDefault().createSSLEngine();
        } catch (Exception e) {
            // A failure here stops the runner class from loading, so no test runs on a half-set-up
            // TLS.
            throw new ExceptionInInitializerError(e);
        }
    }

    public AppTestRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        // Classes under stubserver load once from the JVM loader instead of per test sandbox.
        // Their static state is what StubServer.reset and lastSmsCode read.
        return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                .doNotAcquirePackage("stubserver")
                .build();
    }
}
