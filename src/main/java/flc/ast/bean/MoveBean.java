package flc.ast.bean;

/** An album that pictures can be moved into. */
public class MoveBean {
    public String cover;
    public String name;
    public int count;

    public MoveBean(String cover, String name, int count) {
        this.cover = cover;
        this.name = name;
        this.count = count;
    }

    /**
     * MoveAdapter rows show this string, so it must stay the user-facing name.
     */
    @Override
    public String toString() {
        return name;
    }
}
