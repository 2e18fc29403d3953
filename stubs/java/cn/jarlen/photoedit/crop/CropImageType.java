// Stand-in for cn.jarlen.photoedit.crop.CropImageType (jarlen PhotoEdit): mirror directions.
package cn.jarlen.photoedit.crop;

public class CropImageType {

    public enum REVERSE_TYPE {
        UP_DOWN, LEFT_RIGHT
    }
}
