// Stand-in for Minecraft 1.12.2's WorldBorder.
package net.minecraft.world.border;

public class WorldBorder {
    private double centerX;
    private double centerZ;
    private double diameter = 6.0E7D;

    public double func_177726_b() {
        return Math.max(this.centerX - this.diameter / 2.0D, -this.func_177722_l());
    }

    public double func_177736_c() {
        return Math.max(this.centerZ - this.diameter / 2.0D, -this.func_177722_l());
    }

    public double func_177728_d() {
        return Math.min(this.centerX + this.diameter / 2.0D, this.func_177722_l());
    }

    public double func_177733_e() {
        return Math.min(this.centerZ + this.diameter / 2.0D, this.func_177722_l());
    }

    public double func_177731_f() {
        return this.centerX;
    }

    public double func_177721_g() {
        return this.centerZ;
    }

    public double func_177741_h() {
        return this.diameter;
    }

    public int func_177722_l() {
        return 29999984;
    }

    public void func_177739_c(double x, double z) {
        this.centerX = x;
        this.centerZ = z;
    }

    public void func_177750_a(double diameter) {
        // Sets the size at once and, unlike the host, tells no listeners.
        this.diameter = diameter;
    }
}
