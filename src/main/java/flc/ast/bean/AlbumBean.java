/*
 * Plain holder of an album's title, picture count, cover, three image strings, date and type; the
 * title is its display text in list rows.
 */
package flc.ast.bean;

/** One album of the album list. */
public class AlbumBean {
    public String title;
    public int count;
    public String cover;
    public String image1;
    public String image2;
    public String image3;
    public String date;
    public int type;

    public AlbumBean(String title, int count, String cover, String image1, String image2, String image3, String date, int type) {
        this.title = title;
        this.count = count;
        this.cover = cover;
        this.image1 = image1;
        this.image2 = image2;
        this.image3 = image3;
        this.date = date;
        this.type = type;
    }

    @Override
    public String toString() {
        // A null title gives an empty row in an ArrayAdapter.
        return title;
    }
}
