// Stand-in of the LibsDisguises API for the plug-in's runs and tests; not the real LibsDisguises.
package me.libraryaddict.disguise.disguisetypes;

public class MobDisguise extends Disguise {
    private final boolean adult;

    public MobDisguise(DisguiseType disguiseType) { this(disguiseType, true); }
    public MobDisguise(DisguiseType disguiseType, boolean isAdult) {
        super(disguiseType);
        if (!disguiseType.isMob()) throw new IllegalArgumentException("DisguiseType " + disguiseType + " is not a mob disguise");
        this.adult = isAdult;
    }
    @Override public MobDisguise clone() { return copyFlagsTo(new MobDisguise(getType(), adult)); }
    @Override public String toString() { return getType().name() + (adult ? "" : " (baby)"); }
}
