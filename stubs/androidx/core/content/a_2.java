// Stand-in for an obfuscated helper that no package serves: appends a text and a character.
package androidx.core.content;

public final class a_2 {
    private a_2() {
    }

    public static String q(StringBuilder sb, String s, char c) {
        return sb.append(s).append(c).toString();
    }
}
