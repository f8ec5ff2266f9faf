/*
 * Draws a Wi-Fi indicator as concentric arc bands centred at the bottom middle. The bands light
 * from the innermost outward in a colour blended from the bad-signal colour toward the good-signal
 * colour. A red cross is drawn when the value is zero or below, and the value can be drawn as
 * text. Settings come from defaults in init or from a tree node in load, which also obtains the
 * WifiManager. FeedBack, called after load, stores the link speed or 0 as the value and
 * invalidates, so onDraw repaints bands, cross and text in that order.
 */
package components;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.text.TextPaint;
import android.util.AttributeSet;

import resources.D;
import resources.F;

public class WebMonitor extends Bounds {

    private int CorSinalBom;
    private int CorSinalRuim;
    /**
     * Only 2 makes drawTaxa draw the value; any other number draws no text.
     */
    private int MostrarTaxa;
    private int CorDaFonte;
    private int TamanhoDaFonte;
    private int EstiloDaFonte;
    private String NomeDaFonte;
    /**
     * FeedBack stores the Wi-Fi link speed here, which can exceed 100, so the lit band count can
     * exceed NumeroBandas.
     */
    private int valorDoSinal;
    private WifiManager wifi;
    private WifiInfo wfinfo;

    /**
     * Zero makes the integer divisions in drawBandas throw ArithmeticException.
     */
    private int NumeroBandas;

    public final int getNumeroBandas() {
        return NumeroBandas;
    }

    public final void setNumeroBandas(int value) {
        NumeroBandas = value;
    }

    private int CorDaBanda;

    public final int getCorDaBanda() {
        return CorDaBanda;
    }

    public final void setCorDaBanda(int value) {
        CorDaBanda = value;
    }

    public final int getCorSinalBom() {
        return CorSinalBom;
    }

    public final void setCorSinalBom(int value) {
        CorSinalBom = value;
    }

    public final int getCorSinalRuim() {
        return CorSinalRuim;
    }

    public final void setCorSinalRuim(int value) {
        CorSinalRuim = value;
    }

    public final int getMostrarTaxa() {
        return MostrarTaxa;
    }

    public final void setMostrarTaxa(int value) {
        MostrarTaxa = value;
    }

    public final int getCorDaFonte() {
        return CorDaFonte;
    }

    public final void setCorDaFonte(int value) {
        CorDaFonte = value;
    }

    public final int getTamanhoDaFonte() {
        return TamanhoDaFonte;
    }

    public final void setTamanhoDaFonte(int value) {
        TamanhoDaFonte = value;
    }

    public final int getEstiloDaFonte() {
        return EstiloDaFonte;
    }

    public final void setEstiloDaFonte(int value) {
        EstiloDaFonte = value;
    }

    public final String getNomeDaFonte() {
        return NomeDaFonte;
    }

    public final void setNomeDaFonte(String value) {
        NomeDaFonte = value;
    }

    public final int getValorDoSinal() {
        return valorDoSinal;
    }

    public final void setValorDoSinal(int value) {
        valorDoSinal = value;
    }

    public WebMonitor(Context context)
    {
        super(context);
        init();
    }

    public WebMonitor(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public WebMonitor(Context context, AttributeSet attrs, int defStyle){
        super(context,attrs,defStyle);
        init();
    }

    @Override
    protected void init()
    {
        super.init();
        NumeroBandas = 3;
        CorDaBanda = 0xffcccccc;
        CorSinalBom = 0xff0000ff;
        CorSinalRuim = 0xffff0000;
        MostrarTaxa = 2;
        CorDaFonte = D.Colors.BLACK;
        TamanhoDaFonte = D.Font.Size.DEFAULT;
        EstiloDaFonte = 0;
        NomeDaFonte = "";

        valorDoSinal = 0;
        wifi = null;
        wfinfo = null;

        setClasseDoObjeto(D.Classes.WEBMONITOR);
    }

    public final void load(structure.tree.WebMonitor rede)
    {
        super.load(rede);
        this.NumeroBandas = rede.numberofbands;
        this.CorDaBanda = rede.bandcolor;
        this.CorSinalBom = rede.highlevelcolor;
        this.CorSinalRuim = rede.lowlevelcolor;
        this.MostrarTaxa = rede.sampling;
        this.CorDaFonte = rede.font.color;
        this.TamanhoDaFonte = rede.font.size;
        this.EstiloDaFonte = rede.font.style;
        this.NomeDaFonte = rede.font.name;

        // This starting value is shown until FeedBack replaces it; with 3 bands it lights 50 * 3 /
        // 100 = 1 band.
        this.valorDoSinal = 50;

        // wifi is set only here, so FeedBack before load throws a NullPointerException.
        wifi = (WifiManager) getContext().getSystemService(Context.WIFI_SERVICE);
        wfinfo = wifi.getConnectionInfo();
    }

    @Override
    protected void onDraw(Canvas canvas)
    {
        // The cross is drawn over the bands and the text over both.
        drawBandas(canvas);
        drawCross(canvas);
        drawTaxa(canvas);
    }

    @Override
    public void draw(Canvas canvas)
    {
        super.draw(canvas);
    }

    private void drawCross(Canvas canvas)
    {
        if(getValorDoSinal() <= 0)
        {
            // Integer division happens before the max: a 200 by 100 view gives 100 / 10 = 10, and
            // any view under 50 pixels on its short side gets the 5 pixel floor.
            float dif = Math.max(Math.min(getWidth(), getHeight()) / 10, 5);

            Paint cross = new Paint();
            cross.setAntiAlias(true);
            cross.setColor(0xffff0000);

            // Four squares with sides of length dif mark the corners where the diagonals below
            // end.
            RectF LT = new RectF();
            LT.left = 0.0f;
            LT.top = 0.0f;
            LT.right = dif;
            LT.bottom = dif;

            RectF RT = new RectF();
            RT.left = getWidth() - dif;
            RT.top = 0.0f;
            RT.right = getWidth();
            RT.bottom = dif;

            RectF LB = new RectF();
            LB.left = 0.0f;
            LB.top = getHeight() - dif;
            LB.right = dif;
            LB.bottom = getHeight();

            RectF RB = new RectF();
            RB.left = getWidth() - dif;
            RB.top = getHeight() - dif;
            RB.right = getWidth();
            RB.bottom = getHeight();

            canvas.drawRect(LT, cross);
            canvas.drawRect(RT, cross);
            canvas.drawRect(LB, cross);
            canvas.drawRect(RB, cross);

            // The stroke width is the square's diagonal, about 14.14 for dif 10, and each line end
            // is inset by half of it, about 7.07, from the view edges.
            float XY = (float)(dif * Math.sqrt(2));
            float XYto2 = XY / 2.0f;
            cross.setStrokeWidth(XY);
            cross.setStyle(Paint.Style.STROKE);

            canvas.drawLine(XYto2, XYto2, getWidth() - XYto2, getHeight() - XYto2, cross);
            canvas.drawLine(XYto2, getHeight() - XYto2, getWidth() - XYto2, XYto2, cross);
        }
    }

    private void drawBandas(Canvas canvas)
    {
        int r = Color.red(getCorSinalRuim());
        int g = Color.green(getCorSinalRuim());
        int b = Color.blue(getCorSinalRuim());

        int rto = Color.red(getCorSinalBom());
        int gto = Color.green(getCorSinalBom());
        int bto = Color.blue(getCorSinalBom());

        // The per-band channel step is computed in integer arithmetic before the float store: red
        // going from 255 to 0 over 3 bands gives -255 / 3 = -85.
        float rdif = (rto - r) / getNumeroBandas();
        float gdif = (gto - g) / getNumeroBandas();
        float bdif = (bto - b) / getNumeroBandas();

        Paint body = new Paint();
        body.setAntiAlias(true);
        body.setColor(getCorDaBanda());

        // The integer product and division truncate before Math.round sees them: value 50 with 3
        // bands gives 150 / 100 = 1 lit band, and value 72 gives 2.
        int signal = Math.round(getValorDoSinal() * getNumeroBandas() / 100);

        double alpha;
        double beta;
        float raio;
        float[] pts;
        int nc;
        Paint band;

        // The stroke width is integer-divided: height 120 with 3 bands gives 20, leaving a 20
        // pixel gap between radii spaced 40 apart.
        float pw = getHeight() / (getNumeroBandas() * 2);
        float pwfor2 = pw / 2.0f;

        // One sample point is taken per pixel of the shorter side; a view with 0 size draws no
        // segments.
        int fator = Math.min(getHeight(), getWidth());

        alpha = D.Evalue.PI / 3;
        beta = 2 * D.Evalue.PI / 3;

        // cX uses integer division; cY is the bottom edge, so the arcs rise from it.
        float cX = getWidth() / 2;
        float cY = getHeight();

        // The blend takes one step past the signal, but no more than the band count, so the
        // channels stay between the two colours.
        int passo = Math.min(signal + 1, getNumeroBandas());

        // i runs 0, 2, 4 and so on, visiting each band once. Every lit band gets the same colour,
        // set by passo: with 3 bands, signal 1 gives passo 2, so red is 255 + 2 * -85 = 85 and
        // blue is 0 + 2 * 85 = 170.
        for(int i = 0;i < getNumeroBandas() * 2;i += 2)
        {
            // The radius, in integer arithmetic, is the band's share of the height less half a
            // stroke: height 120 with 3 bands gives 110, 70 and 30 for i = 0, 2 and 4.
            raio = getHeight() * (getNumeroBandas() * 2 - i) / (getNumeroBandas() * 2) - pwfor2;

            // Only the first fator * 2 entries are written and read below.
            pts = new float[(fator + 1) * 4];

            // Sample points along this band's arc, centred at the bottom middle
            double gama = 0.0;
            for(int j = 0;j < fator;j++)
            {
                // Angles step from alpha by beta / (2 * fator - 1), so the last point lands near
                // alpha plus half of beta; y is subtracted because canvas y grows downward.
                gama = j * (beta / (fator * 2 - 1)) + alpha;
                pts[j * 2] = (float)(cX + raio * Math.cos(gama));
                pts[j * 2 + 1] = (float)(cY - raio * Math.sin(gama));
            }

            // i is doubled, so i / 2 is the band, outer first; the inner signal bands take the
            // blended colour.
            if(i / 2 < getNumeroBandas() - signal)
                nc = getCorDaBanda();
            else
                nc = Color.argb(255, Math.round(r + passo * rdif), Math.round(g + passo * gdif), Math.round(b + passo * bdif));

            band = new Paint();

            band.setStrokeWidth(pw);
            band.setStyle(Paint.Style.FILL_AND_STROKE);
            band.setAntiAlias(true);
            band.setColor(nc);
            // The fator points give fator - 1 segments joining consecutive samples into the arc.
            for(int j = 0;j < fator - 1;j++)
                canvas.drawLine(pts[j * 2], pts[j * 2 + 1], pts[(j + 1) * 2], pts[(j + 1) * 2 + 1], band);
        }
    }

    private void drawTaxa(Canvas canvas)
    {
        switch(getMostrarTaxa())
        {
            case 2:
            {
                TextPaint label = new TextPaint();
                F.Font.setFontStyle(label, getNomeDaFonte(), getEstiloDaFonte());
                label.setAntiAlias(true);
                label.setColor(getCorDaFonte());
                label.setTextSize(getTamanhoDaFonte());

                // The text sits at a 2 pixel left margin, with its baseline one text size plus 2
                // pixels above the bottom.
                int toY = (int)(getHeight() - label.getTextSize() - 2.0f);
                int toX = 2;

                canvas.drawText(Integer.toString(getValorDoSinal()), toX, toY, label);
                break;
            }
        }
    }

    public final void FeedBack()
    {
        // The connection info is read again on each call so that the link speed is current.
        wfinfo = wifi.getConnectionInfo();
        switch(wifi.getWifiState())
        {
            // Disabled, disabling and unknown store 0, which makes drawCross draw; enabled and
            // enabling store the link speed, which WifiInfo reports in Mbps.
            case WifiManager.WIFI_STATE_DISABLED:
                setValorDoSinal(0);
                break;
            case WifiManager.WIFI_STATE_DISABLING:
                setValorDoSinal(0);
                break;
            case WifiManager.WIFI_STATE_ENABLED:
                setValorDoSinal(wfinfo.getLinkSpeed());
                break;
            case WifiManager.WIFI_STATE_ENABLING:
                setValorDoSinal(wfinfo.getLinkSpeed());
                break;
            case WifiManager.WIFI_STATE_UNKNOWN:
                setValorDoSinal(0);
                break;
        }
        // Schedules onDraw so the new value is painted.
        super.invalidate();
    }
}
