/*
 * Helpers for the android.hardware.Camera API. They set the preview rotation from the display
 * rotation and how the camera is mounted, rotate captured bitmaps upright, and choose a supported
 * size by width. getInstance lazily creates one shared instance.
 */
package com.gx.gxonline.camera.utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.hardware.Camera;
import android.view.Surface;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 相机方向和预览/拍照尺寸。
 */
public class CameraUtil {

    private static CameraUtil instance;

    /**
     * Compares widths only, so sizes with equal width count as equal whatever their height.
     */
    private final Comparator<Camera.Size> sizeComparator = new Comparator<Camera.Size>() {
        @Override
        public int compare(Camera.Size lhs, Camera.Size rhs) {
            return lhs.width == rhs.width ? 0 : (lhs.width > rhs.width ? 1 : -1);
        }
    };

    private CameraUtil() {
    }

    public static CameraUtil getInstance() {
        if (instance == null) {
            instance = new CameraUtil();
        }
        return instance;
    }

    /**
     * 按屏幕方向设置预览方向（竖屏拍摄）
     */
    public void setCameraDisplayOrientation(Activity activity, int cameraId, Camera camera) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, info);
        int rotation = activity.getWindowManager().getDefaultDisplay().getRotation();
        int degrees = 0;
        // ROTATION_0, or any other value, keeps 0 degrees.
        switch (rotation) {
            case Surface.ROTATION_90:
                degrees = 90;
                break;
            case Surface.ROTATION_180:
                degrees = 180;
                break;
            case Surface.ROTATION_270:
                degrees = 270;
                break;
        }
        int result;
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            // Example: a front camera mounted at 270 with the display at 0 gives 270, then
            // (360-270)%360 = 90, which offsets the front camera's mirrored preview.
            result = (info.orientation + degrees) % 360;
            result = (360 - result) % 360; // 前置镜像
        } else {
            // Example: a back camera mounted at 90 with the display at 90 gives (90-90+360)%360 =
            // 0; adding 360 keeps the result non-negative.
            result = (info.orientation - degrees + 360) % 360;
        }
        camera.setDisplayOrientation(result);
    }

    /**
     * 把拍到的横向照片转正：后置转 90 度，前置转 270 度并左右翻转
     */
    public Bitmap setTakePicktrueOrientation(int cameraId, Bitmap bitmap) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, info);
        Matrix matrix = new Matrix();
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            // The rotation is applied before the horizontal flip, and reversing the order changes
            // the result.
            matrix.postRotate(270);
            matrix.postScale(-1, 1);
        } else {
            matrix.postRotate(90);
        }
        // Returns a new bitmap; the input bitmap is not recycled here.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * 宽度不小于 minWidth 的最小预览尺寸；都不够时取最大的
     */
    public Camera.Size getPropPreviewSize(List<Camera.Size> list, int minWidth) {
        return pick(list, minWidth);
    }

    /**
     * 宽度不小于 minWidth 的最小拍照尺寸；都不够时取最大的
     */
    public Camera.Size getPropPictureSize(List<Camera.Size> list, int minWidth) {
        return pick(list, minWidth);
    }

    private Camera.Size pick(List<Camera.Size> list, int minWidth) {
        // A null or empty list gives null, which callers must handle.
        if (list == null || list.isEmpty()) {
            return null;
        }
        // Sorts a copy so the order of the caller's list is unchanged.
        List<Camera.Size> sorted = new ArrayList<>(list);
        Collections.sort(sorted, sizeComparator);
        // Example: widths 640, 1280 and 1920 with minWidth 1000 return 1280. With minWidth 3000
        // none qualify, and the widest size, 1920, is returned.
        for (Camera.Size s : sorted) {
            if (s.width >= minWidth) {
                return s;
            }
        }
        return sorted.get(sorted.size() - 1);
    }
}
