// Stand-in for Sceneform's ArSceneView (Sceneform is not served here): a plain SurfaceView that
// holds the scene and the ARCore session it is given. It draws nothing and reads no camera frame,
// so it has no current frame.
package com.google.ar.sceneform;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;
import com.google.ar.core.Frame;
import com.google.ar.core.Session;
import com.google.ar.core.exceptions.CameraNotAvailableException;
import com.google.ar.sceneform.rendering.PlaneRenderer;

public class ArSceneView extends SurfaceView {
    private final Scene scene = new Scene(this);
    private final PlaneRenderer planeRenderer = new PlaneRenderer();
    private Session session;

    public ArSceneView(Context context) {
        super(context);
    }

    public ArSceneView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Scene getScene() {
        return scene;
    }

    public PlaneRenderer getPlaneRenderer() {
        return planeRenderer;
    }

    public Session getSession() {
        return session;
    }

    public void setupSession(Session session) {
        this.session = session;
    }

    public Frame getArFrame() {
        return null;
    }

    public void resume() throws CameraNotAvailableException {
        if (session != null) session.resume();
    }

    public void pause() {
        if (session != null) session.pause();
    }

    public void destroy() {
        if (session != null) session.close();
        session = null;
    }
}
