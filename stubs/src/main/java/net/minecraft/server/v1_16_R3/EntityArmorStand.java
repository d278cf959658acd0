// Stand-in of the 1.16 server internals: an armour stand, which keeps the angle its head is turned to.
package net.minecraft.server.v1_16_R3;

public class EntityArmorStand {
    private float headRotation;

    public void setHeadRotation(float angle) {
        headRotation = angle;
    }

    public float getHeadRotation() {
        return headRotation;
    }
}
