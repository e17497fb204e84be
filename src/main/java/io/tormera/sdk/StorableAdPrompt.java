/*
 * Immutable value pairing a playback flag with a dismiss flag, with equality, hash and string form
 * over both.
 */
package io.tormera.sdk;

public final class StorableAdPrompt {
    public final boolean dismiss;
    public final boolean playback;

    public StorableAdPrompt(boolean playback, boolean dismiss) {
        this.playback = playback;
        this.dismiss = dismiss;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StorableAdPrompt)) {
            return false;
        }
        StorableAdPrompt storableAdPrompt = (StorableAdPrompt) obj;
        return this.playback == storableAdPrompt.playback && this.dismiss == storableAdPrompt.dismiss;
    }

    public int hashCode() {
        // Hash is playback*31 + dismiss: (true,false) gives 31, (false,true) 1, (true,true) 32, so
        // the four combinations never collide.
        int i = (this.playback ? 1 : 0) * 31;
        return i + (this.dismiss ? 1 : 0);
    }

    /**
     * Produces for example "StorableAdPrompt(playback=true, dismiss=false)".
     */
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("StorableAdPrompt(playback=");
        sb.append(this.playback);
        sb.append(", dismiss=");
        sb.append(this.dismiss);
        sb.append(')');
        return sb.toString();
    }
}
