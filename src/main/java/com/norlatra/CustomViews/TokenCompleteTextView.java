package com.norlatra.CustomViews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ReplacementSpan;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.MultiAutoCompleteTextView;
import android.widget.TextView;

/**
 * Comma separated text field whose completed entries are objects, each drawn as a chip: the view
 * that getViewForObject builds for it replaces the entry's text. An entry is completed by picking
 * a suggestion or by the Done action of the keyboard.
 */
public abstract class TokenCompleteTextView extends MultiAutoCompleteTextView implements TextView.OnEditorActionListener
{
	private final Tokenizer       m_Tokenizer = new CommaTokenizer();
	private Object                m_SelectedObject = null;
	private CharSequence          m_SelectedText = null;
	private Object                m_ReplacedObject = null;

	public TokenCompleteTextView(Context context)
	{
		super(context);
		initTokenField();
	}

	public TokenCompleteTextView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		initTokenField();
	}

	public TokenCompleteTextView(Context context, AttributeSet attrs, int defStyleAttr)
	{
		super(context, attrs, defStyleAttr);
		initTokenField();
	}

	private void initTokenField()
	{
		setTokenizer(m_Tokenizer);
		setOnEditorActionListener(this);
	}

	/**
	 * @return the view that shows the object as a chip
	 */
	protected abstract View getViewForObject(Object object);

	/**
	 * @return the object for text that was typed rather than picked from the suggestions
	 */
	protected abstract Object defaultObject(String completionText);

	/**
	 * @return the text typed since the last chip (or the last comma), without surrounding spaces
	 */
	protected String currentCompletionText()
	{
		Editable text = getText();
		int end = getCompletionEnd();
		return text.subSequence(getCompletionStart(end), end).toString().trim();
	}

	/**
	 * The next completion made by the Done action uses this object instead of defaultObject.
	 */
	protected void setReplacedObject(Object object)
	{
		m_ReplacedObject = object;
	}

	/**
	 * Done completes the text typed since the last chip into a chip; other actions are not
	 * handled.
	 */
	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event)
	{
		if (actionId != EditorInfo.IME_ACTION_DONE)
		{
			return false;
		}

		Object object = m_ReplacedObject;
		m_ReplacedObject = null;
		String completionText = currentCompletionText();
		if (object == null && !completionText.isEmpty())
		{
			object = defaultObject(completionText);
		}
		if (object != null)
		{
			int end = getCompletionEnd();
			replaceWithChip(object, getCompletionStart(end), end);
		}
		dismissDropDown();
		return true;
	}

	/**
	 * Keeps the picked suggestion, so that the replaceText call that follows makes its chip.
	 */
	@Override
	protected CharSequence convertSelectionToString(Object selectedItem)
	{
		CharSequence text = super.convertSelectionToString(selectedItem);
		m_SelectedObject = selectedItem;
		m_SelectedText = text;
		return text;
	}

	/**
	 * Replaces the text being completed by the chip of the picked suggestion, or of
	 * defaultObject(text) when the text is not the one of a picked suggestion.
	 */
	@Override
	protected void replaceText(CharSequence text)
	{
		Object object = m_SelectedObject != null && TextUtils.equals(m_SelectedText, text) ? m_SelectedObject : defaultObject(text.toString());
		m_SelectedObject = null;
		m_SelectedText = null;
		clearComposingText();
		int end = getCompletionEnd();
		replaceWithChip(object, getCompletionStart(end), end);
	}

	/**
	 * A multi-line field would hide the Done action behind the enter key; the action is kept.
	 */
	@Override
	public InputConnection onCreateInputConnection(EditorInfo outAttrs)
	{
		InputConnection conn = super.onCreateInputConnection(outAttrs);
		outAttrs.imeOptions &= ~EditorInfo.IME_FLAG_NO_ENTER_ACTION;
		return conn;
	}

	private int getCompletionEnd()
	{
		int end = getSelectionEnd();
		return end < 0 ? getText().length() : end;
	}

	/**
	 * The start of the entry that ends at end: after the last comma, never inside a chip.
	 */
	private int getCompletionStart(int end)
	{
		Editable text = getText();
		int start = m_Tokenizer.findTokenStart(text, end);
		for (TokenSpan span : text.getSpans(0, end, TokenSpan.class))
		{
			start = Math.max(start, Math.min(end, text.getSpanEnd(span)));
		}
		return start;
	}

	/**
	 * The chip covers the object's text and the separator after it, so that the separator is not
	 * drawn.
	 */
	private void replaceWithChip(Object object, int start, int end)
	{
		SpannableString spannable = new SpannableString(m_Tokenizer.terminateToken(object.toString()));
		spannable.setSpan(new TokenSpan(getViewForObject(object), object), 0, spannable.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		Editable text = getText();
		text.replace(start, end, spannable);
		setSelection(text.length());
	}

	/**
	 * Draws the view of one completed object in place of its text.
	 */
	public class TokenSpan extends ReplacementSpan
	{
		private final View   m_View;
		private final Object m_Object;
		private int          m_iMarginLeft = 0;
		private int          m_iMarginTop = 0;
		private int          m_iMarginRight = 0;
		private int          m_iMarginBottom = 0;

		TokenSpan(View view, Object object)
		{
			m_View = view;
			m_Object = object;
		}

		/**
		 * @return the object that the chip stands for
		 */
		public Object getObject()
		{
			return m_Object;
		}

		/**
		 * @return the view drawn as the chip
		 */
		public View getView()
		{
			return m_View;
		}

		@Override
		public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm)
		{
			layoutView();
			if (fm != null)
			{
				// The line grows to the chip's height, shared out above and below the text.
				int extra = m_View.getHeight() + m_iMarginTop + m_iMarginBottom - (fm.descent - fm.ascent);
				if (extra > 0)
				{
					fm.ascent -= extra / 2;
					fm.descent += extra - extra / 2;
				}
				fm.top = Math.min(fm.top, fm.ascent);
				fm.bottom = Math.max(fm.bottom, fm.descent);
			}
			return m_iMarginLeft + m_View.getWidth() + m_iMarginRight;
		}

		@Override
		public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint)
		{
			layoutView();
			canvas.save();
			canvas.translate(x + m_iMarginLeft, top + (bottom - top - m_View.getHeight() + m_iMarginTop - m_iMarginBottom) / 2f);
			m_View.draw(canvas);
			canvas.restore();
		}

		/**
		 * Measures the view as its layout params ask (a fixed height, margins), at most as wide as
		 * the field, and lays it out at 0,0.
		 */
		private void layoutView()
		{
			ViewGroup.LayoutParams params = m_View.getLayoutParams();
			if (params instanceof ViewGroup.MarginLayoutParams)
			{
				ViewGroup.MarginLayoutParams margins = (ViewGroup.MarginLayoutParams) params;
				m_iMarginLeft = margins.leftMargin;
				m_iMarginTop = margins.topMargin;
				m_iMarginRight = margins.rightMargin;
				m_iMarginBottom = margins.bottomMargin;
			}
			int maxWidth = getWidth() - getTotalPaddingLeft() - getTotalPaddingRight() - m_iMarginLeft - m_iMarginRight;
			int widthSpec = maxWidth > 0 ? MeasureSpec.makeMeasureSpec(maxWidth, MeasureSpec.AT_MOST) : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
			int heightSpec = params != null && params.height >= 0 ? MeasureSpec.makeMeasureSpec(params.height, MeasureSpec.EXACTLY) : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
			m_View.measure(widthSpec, heightSpec);
			m_View.layout(0, 0, m_View.getMeasuredWidth(), m_View.getMeasuredHeight());
		}
	}
}
