package common;

/**
 * The colour-science constants and conversions that the CAM16 viewing conditions read.
 */
public final class ColorMath {

    /**
     * The D65 white point in XYZ, with Y scaled to 100.
     */
    public static final float[] WHITE_POINT = {95.047F, 100.0F, 108.883F};

    /**
     * The CAT16 matrix, from XYZ to the cone-like RGB space of CAM16.
     */
    public static final float[][] XYZ_TO_CAT16RGB = {
            {0.401288F, 0.650173F, -0.051461F},
            {-0.250268F, 1.204414F, 0.045854F},
            {-0.002079F, 0.048952F, 0.953127F}
    };

    private ColorMath() {
    }

    /**
     * The relative luminance Y (0 to 100) of a lightness L* (0 to 100) in CIE L*a*b*.
     */
    public static float yFromLstar(float lstar) {
        // Inverse of the L* curve: above the threshold, ft is the cube root of Y/100. Example: L*
        // 50 gives ft 0.569, so Y is about 18.4.
        float ft = (lstar + 16.0F) / 116.0F;
        float ft3 = ft * ft * ft;
        // Below the CIE threshold (216/24389) the curve is linear with slope 24389/27.
        return (ft3 > 216.0F / 24389.0F ? ft3 : (116.0F * ft - 16.0F) / (24389.0F / 27.0F)) * 100.0F;
    }
}
