// Stand-in for the host (Minecraft 1.20.1): the effects the mod gives.
package net.minecraft.world.effect;

public class MobEffects {
    public record MobEffect(String id) {}

    public static final MobEffect f_19597_ = new MobEffect("minecraft:slowness"), f_19599_ = new MobEffect("minecraft:mining_fatigue"),
            f_19604_ = new MobEffect("minecraft:nausea"), f_19606_ = new MobEffect("minecraft:resistance"),
            f_19610_ = new MobEffect("minecraft:blindness"), f_19613_ = new MobEffect("minecraft:weakness"),
            f_19614_ = new MobEffect("minecraft:poison"), f_19615_ = new MobEffect("minecraft:wither"),
            f_19617_ = new MobEffect("minecraft:absorption");
}
