/*
 * Draws a text string word-wrapped to fit a width on an AWT Canvas. setLines splits the text at
 * spaces and fills each line greedily, measuring with the font metrics. It stores the lines and a
 * preferred size of the wrap width by the line height times the line count. Before the first paint
 * the wrap width is the width given to the constructor, and afterwards it is the component's
 * actual width. getPreferredSize and setText recompute the lines, while paint only draws the
 * stored ones.
 */
package com.hp.ov.it.ui;

import java.awt.Canvas;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.util.StringTokenizer;
import java.util.Vector;

class OvEmbWrapLabel extends Canvas {
    private String m_text;
    private FontMetrics m_fontMetrics;
    private Vector m_lines = new Vector();
    private Dimension m_prefSize = new Dimension();
    private int m_initialWidth;
    /**
     * Set by the first paint; from then on setLines wraps to getSize().width rather than
     * m_initialWidth.
     */
    private boolean m_valid = false;

    public OvEmbWrapLabel(int initialWidth) {
        this("", initialWidth);
    }

    /**
     * The font is fixed here and its metrics are taken once, so a later setFont call would not
     * change how lines are measured or spaced.
     */
    public OvEmbWrapLabel(String text, int initialWidth) {
        m_text = text;
        m_initialWidth = initialWidth;
        setFont(new Font("SansSerif", Font.PLAIN, 12));
        m_fontMetrics = getFontMetrics(getFont());
    }

    /**
     * A zero minimum lets layout managers shrink the label as far as they need to.
     */
    public Dimension getMinimumSize() {
        return new Dimension(0, 0);
    }

    /**
     * Recomputes the lines on each call and returns the same Dimension instance every time, which
     * later recomputations update.
     */
    public Dimension getPreferredSize() {
        setLines();
        return m_prefSize;
    }

    public void paint(Graphics g) {
        for (int i = 0; i < m_lines.size(); i++) {
            // Line i has its baseline at maxAscent - 1 + i * height; with an ascent of 12 and a
            // height of 15, the lines sit at y = 11, 26, 41.
            g.drawString((String) m_lines.elementAt(i), 0, m_fontMetrics
                    .getMaxAscent()
                    - 1 + i * m_fontMetrics.getHeight());
        }
        m_valid = true;
    }

    public void setText(String text) {
        m_text = text;
        setLines();
    }

    /**
     * Requires a parent container, since it starts with getParent().doLayout(), and requires
     * non-null text for the StringTokenizer.
     */
    private void setLines() {
        getParent().doLayout();
        int width;
        if (m_valid) {
            width = getSize().width;
        } else {
            width = m_initialWidth;
        }

        String nextToken;
        // Splits only at space characters, so runs of spaces collapse while tabs and newlines stay
        // inside words.
        StringTokenizer st = new StringTokenizer(m_text, " ");
        m_lines = new Vector();
        // A single space marks that no word has been placed yet.
        String currLine = " ";
        if (st.hasMoreTokens()) {
            nextToken = st.nextToken();
            // Each line is held with a trailing space, which is trimmed when the line is stored.
            currLine = new StringBuffer(String.valueOf(nextToken)).append(" ")
                    .toString();
            while (st.hasMoreTokens()) {
                nextToken = st.nextToken();
                String tempLine = new StringBuffer(String.valueOf(currLine))
                        .append(nextToken).toString();
                // Example with width 100 and "alpha beta gamma": "alpha beta" fits and becomes the
                // current line. "alpha beta gamma" is too wide, so "alpha beta" is stored and
                // "gamma " starts the next line. A single word wider than the width still gets a
                // line of its own and is never split.
                if (m_fontMetrics.charsWidth(tempLine.toCharArray(), 0,
                        tempLine.length()) > width) {
                    m_lines.addElement(currLine.substring(0,
                            currLine.length() - 1));
                    currLine = new StringBuffer(String.valueOf(nextToken))
                            .append(" ").toString();
                } else {
                    currLine = new StringBuffer(String.valueOf(currLine))
                            .append(nextToken).append(" ").toString();
                }
            }
        }
        // Stores the final line; empty or all-space text leaves zero lines and a height of 0.
        if (!currLine.equals(" ")) {
            m_lines.addElement(currLine.substring(0, currLine.length() - 1));
        }
        // The preferred width is the wrap width, not the width of the widest line.
        m_prefSize.width = width;
        m_prefSize.height = m_fontMetrics.getHeight() * m_lines.size();
    }
}
