/*
 * Holds child views at absolute positions over a background that is either a bitmap or a solid
 * colour. init sets white colour, empty strings and -1 for the numeric settings, and uses hashCode
 * as the view id. load then fills the layout, colour and image from a tree node. setCor and
 * setImagem keep the paint and bitmap in step with their fields, and onDraw paints the bitmap when
 * one is present, otherwise the paint colour.
 */
package components;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsoluteLayout;

import resources.D;
import resources.F;

public class Window extends AbsoluteLayout {

    private int Cor;

    public int getCor() {
        return Cor;
    }

    public void setCor(int value) {
        Cor = value;
        // The paint is updated too, so a colour change shows on the next draw when no bitmap is
        // set.
        tela.setColor(value);
    }

    private int Numero;

    public int getNumero() {
        return Numero;
    }

    public void setNumero(int value) {
        Numero = value;
    }

    private String Imagem;

    public String getImagem() {
        return Imagem;
    }

    public void setImagem(String value) {
        Imagem = value;
        // The bitmap is reloaded on every set; when it is null, drawWindow falls back to the
        // colour fill.
        bmp = F.Resources.loadImage(Imagem);
    }

    public Window(Context context)
    {
        super(context);
        init();
    }

    public Window(Context context, AttributeSet attrs){
        super(context, attrs);
        init();
    }

    public Window(Context context, AttributeSet attrs, int defStyle){
        super(context, attrs, defStyle);
        init();
    }

    private Bitmap bmp;

    private Paint tela;

    private int CHandle;

    public final int getCHandle() {
        return CHandle;
    }

    public final void setCHandle(int value) {
        CHandle = value;
    }

    private int Seed;

    public final int getSeed() {
        return Seed;
    }

    public final void setSeed(int value) {
        Seed = value;
    }

    private int Menu;

    public final int getMenu() {
        return Menu;
    }

    public final void setMenu(int value) {
        Menu = value;
    }

    private int Tela;

    public final int getTela() {
        return Tela;
    }

    public final void setTela(int value) {
        Tela = value;
    }

    private String Name;

    public final String getName() {
        return Name;
    }

    public final void setName(String value) {
        Name = value;
    }

    private void init()
    {
        setLayoutParams(new LayoutParams(0, 0, 0, 0));
        setId(hashCode());

        Cor = D.Colors.WHITE;
        CHandle = -1;
        Seed = -1;
        Menu = -1;
        Tela = -1;
        Numero = -1;
        Name = "";
        Imagem = "";
        measure(-1, -1);
        setMeasuredDimension(getMeasuredWidth(), getMeasuredHeight());
        setBackgroundColor(D.Colors.WHITE);

        bmp = null;
        tela = new Paint();
    }

    public final void load(structure.tree.Window janela)
    {
        // -1 is MATCH_PARENT, so once loaded the window fills its parent from position 0, 0.
        this.setLayoutParams(new LayoutParams(-1, -1, 0, 0));

        this.Cor = janela.color;
        // The paint colour is set in load and setCor, so before either the paint is the default
        // and not Cor.
        tela.setAntiAlias(true);
        tela.setColor(this.Cor);

        this.Imagem = janela.image;
        bmp = F.Resources.loadImage(this.Imagem);
    }

    public void addView(View view, int left, int top, int width, int height){
        // AbsoluteLayout.LayoutParams takes width and height before x and y, hence the reordering
        // from left and top.
        LayoutParams params = new LayoutParams(width, height, left, top);
        view.setLayoutParams(params);
        this.addView(view, params);
    }

    @Override
    public void draw(Canvas canvas)
    {
        super.draw(canvas);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        drawWindow(canvas);
    }

    private void drawWindow(Canvas canvas)
    {
        // The bitmap is drawn unscaled at the top-left; otherwise the whole canvas is filled with
        // the paint's colour.
        if(bmp != null)
            canvas.drawBitmap(bmp, 0.0f, 0.0f, tela);
        else
            canvas.drawPaint(tela);
    }
}
