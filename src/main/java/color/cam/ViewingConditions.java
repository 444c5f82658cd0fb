/*
 * Precomputes the viewing-condition constants of a color appearance model for one default scene: a
 * background at L* 50, an average surround and ColorMath's white point. make derives the values in
 * dependency order: adapting luminance, the white in CAT16 RGB, the degree of adaptation and
 * per-channel discount, luminance adaptation, background ratio and induction factors, and last the
 * white's achromatic response, which uses all of them. The constructor stores its arguments
 * without checks, and rgbDiscount is kept by reference, so callers must not write into DEFAULT's
 * array.
 */
package color.cam;

import common.ColorMath;

public final class ViewingConditions {
   // 中性灰色的 L* 值
   private static final float AVERAGE_GRAY = 50.0F;
   // n: 背景亮度与白点亮度之比
   public final float backgroundRatio;

   // c: 环境影响(Surround Influence)
   public final float surround;
   // F_L 亮度自适应(Luminance Adaptation Factor)
   public final float luminanceAdapt;
   // N_bb 背景亮度诱导因子
   public final float brightnessInduction;
   // N_cb 色彩诱导因子(Chromatic Induction)
   public final float chromaticInduction;
   // F_L^0.25
   public final float fourthRoot;
   // z: 基础指数(Base Exponential Non-linearity)
   public final float zFactor;
   // A_w 白点的无彩色响应
   public final float whiteAchromatic;
   // N_c (model specific colorfulness factor)
   public final float colorfulnessFactor;
   // D_RGB
   public final float[] rgbDiscount;

   /**
    * Built once when the class initializes. make reads ColorMath's static tables, which triggers
    * ColorMath's own initialization first.
    */
   public static final ViewingConditions DEFAULT = make();

   /**
    * The parameter order differs from the field declarations: n, A_w, N_bb, N_cb, c, N_c, D_RGB,
    * F_L, F_L^0.25, z. make passes arguments in this order.
    */
   public ViewingConditions(
           float backgroundRatio,
           float whiteAchromatic,
           float brightnessInduction,
           float chromaticInduction,
           float surround,
           float colorfulnessFactor,
           float[] rgbDiscount,
           float luminanceAdapt,
           float fourthRoot,
           float zFactor) {
       this.backgroundRatio = backgroundRatio;
       this.whiteAchromatic = whiteAchromatic;
       this.brightnessInduction = brightnessInduction;
       this.chromaticInduction = chromaticInduction;
       this.surround = surround;
       this.colorfulnessFactor = colorfulnessFactor;
       this.rgbDiscount = rgbDiscount;
       this.luminanceAdapt = luminanceAdapt;
       this.fourthRoot = fourthRoot;
       this.zFactor = zFactor;
   }

   private static ViewingConditions make() {
       float[] whitePoint = ColorMath.WHITE_POINT;
       // L_A 感应亮度
       // 相对真实的光线亮度
       float adaptingLuminance
               = (float) (ColorMath.yFromLstar(AVERAGE_GRAY) * 63.66197723675813 / 100.0);

       // 白点转换到 CAT16 RGB
       float[][] matrix = ColorMath.XYZ_TO_CAT16RGB;
       // Each channel is the dot product of one matrix row with the white point's X, Y and Z.
       float rW = whitePoint[0] * matrix[0][0] + whitePoint[1] * matrix[0][1]
               + whitePoint[2] * matrix[0][2];
       float gW = whitePoint[0] * matrix[1][0] + whitePoint[1] * matrix[1][1]
               + whitePoint[2] * matrix[1][2];
       float bW = whitePoint[0] * matrix[2][0] + whitePoint[1] * matrix[2][1]
               + whitePoint[2] * matrix[2][2];

       // Surround = Average
       float f = (1.0 >= 0.9) ? 0.69F : 0.655F;
       // calculate the degree of adaptation (D_RGB)
       // D = F * (1 - e^(-(L_A+42)/92) / 3.6)，F = 1.0
       float d = 1.0f * (1.0f - ((1.0f / 3.6f)
               * (float) Math.exp(
               (-adaptingLuminance - 42.0f) / 92.0f)));
       // Clamps D to [0,1]. With L_A = 0 the exponential term is e^(-42/92)/3.6 ≈ 0.176, giving D
       // ≈ 0.824. D rises toward 1 as L_A grows.
       float d2 = Math.max(0.0f, Math.min(d, 1.0f));

       // D_RGB = 100 / RGB_w * D + 1 - D
       float[] rgbD = new float[]{
               (100.0f / rW * d2) + 1.0f - d2,
               (100.0f / gW * d2) + 1.0f - d2,
           (100.0f / bW * d2) + 1.0f - d2
       };
       // Example: L_A = 0 gives k = 1 and k4 = 1, so both terms of F_L vanish and F_L = 0. Larger
       // L_A shrinks k4 and lets the cube-root term dominate.
       float k = 1.0f / (5.0f * adaptingLuminance + 1.0f);
       float k4 = k * k * k * k;
       // 亮度自适应
       // F_L=0.2 * k^4 * (5 * L$_A) + 0.1 * (1 - k^4)^2 * (5 * L$_A)^(1/3)
       float fL = k4 * adaptingLuminance
               + 0.1f * (1.0f - k4) * (1.0f - k4)
               * (float) Math.cbrt(adaptingLuminance * 5.0);
       // n = Y_b / Y_w
         // 相对白点亮度
       float n = ColorMath.yFromLstar(AVERAGE_GRAY) / whitePoint[1];
       // z = 1.48+sqrt(n)
       float z = 1.48f + (float) Math.sqrt(n);
       // Nbb=Ncb=0.725/n^0.2
       float nbb = 0.725f / (float) Math.pow(n, 0.2);
       float ncb = nbb;

       float[] rgbAFactors = new float[]{
               (float) Math.pow(fL * rgbD[0] * rW / 100.0, 0.42),
               (float) Math.pow(fL * rgbD[1] * gW / 100.0, 0.42),
               (float) Math.pow(fL * rgbD[2] * bW / 100.0, 0.42)
       };
       // The response 400x/(x+27.13) grows with x but stays below 400 for any positive x.
       float[] rgbA = new float[]{
               400.0f * rgbAFactors[0] / (rgbAFactors[0] + 27.13f),
               400.0f * rgbAFactors[1] / (rgbAFactors[1] + 27.13f),
               400.0f * rgbAFactors[2] / (rgbAFactors[2] + 27.13f)};
       // Aw=(2*Rw`+Gw`+0.05*Bw`) * Nbb
       float aw = (2.0F * rgbA[0] + rgbA[1] + 0.05F * rgbA[2]) * nbb;
       // N_c is fixed at 1.0. F_L^0.25 is computed here from fL rather than passed in by callers.
       return new ViewingConditions(n, aw, nbb, ncb, f, 1.0f, rgbD,
               fL, (float) Math.pow(fL, 0.25), z);
   }
}
