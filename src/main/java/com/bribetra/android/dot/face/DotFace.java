/*
 * Singleton entry point that initializes and closes the face library, reporting outcomes through
 * listener callbacks. initAsync and closeAsync queue work on a single-thread executor, so the
 * tasks run one at a time in submission order. The *Safely wrappers turn any Exception into a
 * failure callback. Initialization creates the app's dot folder, deploys model files into it,
 * starts IFace with the license and model path, then initializes FaceHandler2. Closing closes
 * FaceHandler2 and then terminates IFace. An AtomicBoolean records the state, so a second init, or
 * a close before init, fails through the listener.
 */
package com.bribetra.android.dot.face;

import android.content.Context;
import android.content.res.Resources;

import com.bribetra.android.dot.face.internal.FaceHandler2;
import com.bribetra.android.dot.face.internal.IFaceInitializer;
import com.bribetra.android.dot.face.internal.ModelDeployer;
import com.bribetra.android.dot.face.internal.ModelDeployerFactory;
import com.bribetra.iface.IFace;

import java.io.File;
import java.io.IOException;
import java.security.NoSuchAlgorithmException;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

public class DotFace {

    /**
     * Returns a versionName of the library
     * @return a versionName of the library
     */
    public static String getVersionName() {
        return "3.8.0";
    }

    /**
     * Thrown when initialization fails
     */
    public static class InitializationException extends RuntimeException {

        /**
         * A constructor of the {@link InitializationException}
         * @param message a message describing the exception
         */
        public InitializationException(String message) {
            super(message);
        }

        /**
         * A constructor of the {@link InitializationException}
         * @param message a message describing the exception
         * @param exception an original exception which was thrown by the underlying code
         */
        public InitializationException(String message, Throwable exception) {
            super(message, exception);
        }

    }


    /**
     * Name of the subfolder of the app's internal files directory that is handed to the model
     * deployer.
     */
    private static final String FOLDER_NAME_DOT = "dot";

    private static final String TAG = LogTags.forClass(DotFace.class);



    private final ModelDeployerFactory ifaceModelDeployerFactory;

    /**
     * Set to true only after every init step has succeeded, and set to false only after both close
     * steps have finished. isInitialized may read it from any thread.
     */
    private final AtomicBoolean initialized;

    /**
     * Having one worker thread means the check and set on initialized in init and close are never
     * interleaved by these tasks.
     */
    private final Executor executor;

    /**
     * Reassigned on every init run by setupDotFolder, before deployIFaceModels and the mkdir check
     * read it.
     */
    private File dotFolder;


    private DotFace() {

        ifaceModelDeployerFactory = new ModelDeployerFactory();

        initialized = new AtomicBoolean();

        executor = Executors.newSingleThreadExecutor();

    }

    /**
     * Returns a singleton instance of the {@link DotFace}
     *
     * @return a singleton instance of the {@link DotFace}
     */
    public static DotFace getInstance() {

        // Every caller receives the same object, created once when Holder is first initialized.
        return Holder.INSTANCE;

    }

    private void close(CloseListener listener) {

        // Closing before init, or closing twice, reports a CloseException and leaves every state
        // unchanged.
        if (!initialized.get()) {
            listener.onFailure(new CloseException("Unable to close DOT Android Face. It is not initialized."));
            return;
        }

        // The handler is closed before IFace is terminated, which is the reverse of the init
        // order.
        closeFaceHandler();

        terminateIFace();

        // set initialized
        initialized.set(false);

        // notify listener
        listener.onSuccess();
    }

    private void closeFaceHandler() {

        FaceHandler2.close();

    }

    private void closeSafely(final CloseListener listener) {

        try {

            // If closeFaceHandler or terminateIFace throws, initialized stays true, because it is
            // reset only after both calls return. The exception reaches the listener as the cause.
            close(listener);

        } catch (Exception e) {

            listener.onFailure(new CloseException("Unable to close DOT Android Face.", e));

        }

    }

    private void createDotFolderInFileSystemIfDoesNotExist() {

        if (!dotFolder.exists()) {
            // mkdir creates only this one level; its parent directory comes from getFilesDir().
            dotFolder.mkdir();
        }

    }

    private void createDotFolderInstance(Context application) {

        dotFolder = new File(application.getFilesDir(), FOLDER_NAME_DOT);
    }

    private void createFaceHandler(DotFaceParameters configuration) {
        // configuration is null when the three-argument initAsync was used.
        FaceHandler2.initialize(configuration);
    }

    private String deployIFaceModels(Resources resources) throws IOException, NoSuchAlgorithmException {

        // A new deployer is created on every init for the current dotFolder, which setupDotFolder
        // must already have set.
        ModelDeployer ifaceModelDeployer = ifaceModelDeployerFactory.create(resources, dotFolder);

        ifaceModelDeployer.deploy();

        File modelFile = ifaceModelDeployer.getModelFile();

        return modelFile.getAbsolutePath();

    }

    private void init(Context application, byte[] license,
                      DotFaceParameters configuration, InitializationListener listener) throws IOException, NoSuchAlgorithmException {

        // fail if already initialized
        if (initialized.get()) {
            // A repeated init is rejected through the listener without touching the folder, IFace
            // or the handler.
            listener.onFailure(new InitializationException("Unable to initialize DOT Android Face. It is already initialized."));
            return;
        }

        // The folder must exist before models are deployed into it. IFace is started before
        // FaceHandler2 is initialized.
        setupDotFolder(application);

        // create IFace instance
        initIFace(application.getResources(), license);

        createFaceHandler(configuration);

        // set as initialized
        initialized.set(true);

        // notify listener
        listener.onSuccess();

    }

    private void initIFace(Resources resources, byte[] license) throws IOException, NoSuchAlgorithmException {

        IFace.getInstance().getVersion();

        IFaceInitializer.initialize();

        String modelFilePath = deployIFaceModels(resources);

        // The license bytes and the absolute path of the deployed model are handed to IFace
        // together.
        IFace.getInstance().initWithLicence(license, modelFilePath);

    }

    private void initSafely(final Context application, final byte[] license,
                            final DotFaceParameters configuration, final InitializationListener listener) {

        try {

            init(application, license, configuration, listener);

        } catch (Exception e) {

            // Wraps any Exception from init, such as an IOException or NoSuchAlgorithmException
            // from deployment, as the cause. initialized stays false if the failure happens before
            // the last step, so a later init starts again from the folder setup.
            listener.onFailure(new InitializationException("Unable to initialize DOT Android Face.", e));

        }

    }

    private void initSafelyWithoutParameters(final Context application, final byte[] license, final InitializationListener listener) {
        // The null parameters reach FaceHandler2.initialize unchanged.
        initSafely(application, license, null, listener);
    }

    /**
     * Closes DOT Android Face asynchronously
     */
    public void closeAsync(final CloseListener listener) {
        // Returns at once. The listener is called later on the executor thread, after any earlier
        // queued init or close task.
        executor.execute(()-> closeSafely(listener));
    }

    private void setupDotFolder(Context application) {

        createDotFolderInstance(application);

        createDotFolderInFileSystemIfDoesNotExist();

    }

    private void terminateIFace() {

        IFace.getInstance().terminate();

    }

    /**
     * Initializes DOT Android face
     * Application context does not have to be stored internally as a reference
     */
    public void initAsync(final Context application, final byte[] license,
                           final InitializationListener listener) {

        // Queued behind any earlier init or close task; the listener runs on the executor thread.
        executor.execute(()->initSafelyWithoutParameters(application, license, listener));

    }

    /**
     * Initializes DOT Android face
     * Application context does not have to be stored internally as a reference
     */
    public void initAsync(final Context application, final byte[] license, final DotFaceParameters configuration,
                          final InitializationListener listener) {

        executor.execute(()-> initSafely(application, license, configuration, listener));

    }

    public String getLicenseId() {
        // Reads directly from IFace on the caller's thread, without checking initialized and
        // without using the executor.
        return IFace.getInstance().getHardwareId();
    }

    public boolean isInitialized() {

        // Reflects only tasks that have finished; an init or close still waiting in the executor
        // is not yet counted.
        return initialized.get();

    }

    /**
     * Created only inside close and closeSafely and passed to CloseListener.onFailure; this class
     * never throws it to callers.
     */
    public static class CloseException extends RuntimeException {

        public CloseException(String message) {

            super(message);

        }

        public CloseException(String message, Throwable cause) {

            super(message, cause);

        }

    }

    /**
     * Called on the executor thread. If onSuccess throws, closeSafely catches the exception and
     * calls onFailure afterwards.
     */
    public interface CloseListener {
        void onSuccess();
        void onFailure(DotFace.CloseException exception);
    }


    /**
     * If onSuccess throws, initSafely catches the exception and calls onFailure, even though
     * initialized is already true at that point.
     */
    public interface InitializationListener {
        void onSuccess();
        void onFailure(DotFace.InitializationException exception);
    }

    public static class Holder {

        /**
         * Created through the private constructor when Holder's class initialization runs, which
         * the JVM performs only once.
         */
        private static final DotFace INSTANCE = new DotFace();

        private Holder() {
        }

    }

}
