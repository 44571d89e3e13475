/*
 * Builds a date entry control: a text field showing a date in the locale and pattern taken from
 * the filter resource bundle, next to a vertical spinner that moves the date one day at a time.
 * Each spinner move first parses the field text into m_date and the calendar m_gc, then adds or
 * subtracts a day and rewrites the text. m_ScrollVal keeps the last spinner value handled, so the
 * next move can tell its direction. getTime parses the text the same way and returns the result
 * with hour, minute and second set to zero.
 */
package com.hp.ov.it.ui;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollBar;
import javax.swing.JTextField;
import javax.swing.text.JTextComponent;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.SystemColor;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

public class OvEmbDateSpinner extends JPanel
	implements AdjustmentListener, FocusListener
{
	public OvEmbDateSpinner()
	{
		super();

		setLayout(new FlowLayout(FlowLayout.LEFT, 1, 0));

		// The starting value here is the same number m_ScrollVal starts at, so the first real move
		// is compared against it.
		m_Spinner = new OvEmbSpinner(OvEmbSpinner.VERTICAL, ms_MaxScroll / 2, 1,
			0, ms_MaxScroll + 1);
		m_Spinner.setEnabled(true);

		// You have to set the background of a scrollbar
		m_Spinner.setBackground(SystemColor.control);

		m_Spinner.addAdjustmentListener(this);

		m_date = new Date();

		m_Locale = new Locale(OvEmbResourceBundles.ms_FilterMsgsBundle.getString("LANGUAGE")
			, OvEmbResourceBundles.ms_FilterMsgsBundle.getString("COUNTRY"));

		m_dateFormat = new SimpleDateFormat(OvEmbResourceBundles.ms_FilterMsgsBundle.getString("DATE_FORMAT"), m_Locale);

		String dateText = m_dateFormat.format(m_date);

		// The calendar starts at the current time, separately from m_date; it is brought into line
		// with the text only through ParseDate.
		m_gc = new GregorianCalendar(m_Locale);

		m_EditDate = new JTextField(dateText, TEXT_WIDTH);
		m_EditDate.setForeground(SystemColor.textText);
		m_EditDate.setBackground(SystemColor.control);
		m_EditDate.addFocusListener(this);

		add(m_EditDate);
		add(m_Spinner);
	}

	private void IncDateInterval()
	{
		// Calendar.DATE rolls over month and year ends, so Jan 31 plus one day gives Feb 1.
		m_gc.add(Calendar.DATE, 1);
		m_date = m_gc.getTime();
		m_EditDate.setText(m_dateFormat.format(m_date));
	}

	private void DecDateInterval()
	{
		m_gc.add(Calendar.DATE, -1);
		m_date = m_gc.getTime();

		m_EditDate.setText(m_dateFormat.format(m_date));
	}

	private void ParseDate()
	{
		String text = m_EditDate.getText();
		Date editDate;
		try
		{
			editDate = m_dateFormat.parse(text);
		}
		catch (ParseException pe)
		{
			// On text that cannot be parsed, the field is reset to the last good date and nothing
			// else changes.
			editDate = m_date;
			m_EditDate.setText(m_dateFormat.format(editDate));
		}

		// The calendar and m_date are updated only when the parsed date differs from m_date.
		if (!editDate.equals(m_date))
		{
			m_gc.setTime(editDate);
			m_date = editDate;
		}
	}

	public void setDate(long milis)
	{
		m_date = new Date(milis);
		m_EditDate.setText(m_dateFormat.format(m_date));
	}

	private boolean ValidateDateInterval()
	{
		return true;
	}

	public long getTime()
	{
		ParseDate();
		// These calls change m_date itself, in the default time zone.
		m_date.setHours(0);
		m_date.setMinutes(0);
		m_date.setSeconds(0);
		return (m_date.getTime());
	}

	public void focusGained(FocusEvent e)
	{
		ParseDate();
		// After an adjustment this sets the spinner to the value it already holds, and
		// adjustmentValueChanged then returns at its equality check.
		m_Spinner.setValue(m_ScrollVal);
	}

	public void focusLost(FocusEvent e)
	{
		ValidateDateInterval();
	}

	public void adjustmentValueChanged(AdjustmentEvent e)
	{
		int scrollval = m_Spinner.getValue();
		// Without this check, the setValue in focusGained would be counted as one more step.
		if (m_Spinner.getValue() == m_ScrollVal)
		{
			return;
		}
		ParseDate();
		// A higher spinner value moves the date back one day, and a lower one moves it forward.
		if (scrollval > m_ScrollVal)
		{
			DecDateInterval();
		}
		else
		{
			IncDateInterval();
		}
		m_ScrollVal = scrollval;
		// Taking focus runs focusGained, which parses the text again and sets the spinner to the
		// value just stored.
		m_EditDate.requestFocus();
	}

	public static void main(String[] args)
	{
		JFrame frame = new JFrame("TESTING");
		frame.setForeground(SystemColor.textText);
		frame.setBackground(SystemColor.control);
		frame.getContentPane().setLayout(
			new BoxLayout(frame.getContentPane(), BoxLayout.X_AXIS));
		// The constructor reads its strings from the resource bundles, so the demo needs them at
		// run time.
		OvEmbDateSpinner testInstance = new OvEmbDateSpinner();
		frame.getContentPane().add(testInstance);
		frame.getContentPane().add(new JButton("OK"));
		frame.setSize(300, 200);
		Dimension screenSz = Toolkit.getDefaultToolkit().getScreenSize();
		// centre the frame on the screen
		frame.setLocation((screenSz.width) / 2 - 150, (screenSz.height) / 2 - 100);
		frame.show();
	} //main

	private static final int TEXT_WIDTH = 10;
	private GregorianCalendar m_gc;
	private JTextField m_EditDate;
	/* VERTICAL orientation */
	private OvEmbSpinner m_Spinner;
	private int m_ScrollVal = ms_MaxScroll / 2;
	/**
	 * One below Integer.MAX_VALUE, so the maximum of ms_MaxScroll + 1 passed in the constructor
	 * does not overflow. Starting at the middle, 1,073,741,823, leaves about a billion steps each
	 * way.
	 */
	private static int ms_MaxScroll = Integer.MAX_VALUE - 1;
	private SimpleDateFormat m_dateFormat;
	private int m_dateField;
	private Date m_date = new Date();
	// helper private objects
	private Locale m_Locale;
} //class OvEmbDateSpinner
