package color.cam;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ViewingConditionsTest {
    @Test
    public void defaultHoldsTheStandardValuesForAnLstar50GreyBackground() {
        ViewingConditions vc = ViewingConditions.DEFAULT;
        assertEquals(0.184f, vc.backgroundRatio, 0.001f);
        assertEquals(1.909f, vc.zFactor, 0.001f);
        assertEquals(0.388f, vc.luminanceAdapt, 0.001f);
        assertEquals(29.98f, vc.whiteAchromatic, 0.01f);
        assertEquals(1.017f, vc.brightnessInduction, 0.001f);
        assertEquals(0.69f, vc.surround, 0f);
        assertEquals((float) Math.pow(vc.luminanceAdapt, 0.25), vc.fourthRoot, 1e-6f);
    }
}
