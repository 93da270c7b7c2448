/*
 * Feeds the recipient field's drop-down from a fixed copy of contacts and groups. The full list
 * never changes after construction; the filter builds a new list of matches for each typed prefix,
 * and publishResults swaps it into m_ListOfSuggestions, which getCount, getItem and getView read.
 * Until the first filtering, the suggestions are the full list itself.
 */
package com.norlatra.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.norlatra.Model.DisplayModel.ContactDisplayItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Suggestions of the recipient field: the contacts and groups whose name or email starts with the
 * typed text.
 */
public class ListOfContactSuggestionsAdapter extends BaseAdapter implements Filterable
{
	private final Context                  m_Context;
	private final List<ContactDisplayItem> m_ListOfObjects;
	private List<ContactDisplayItem>       m_ListOfSuggestions;
	private Filter                         m_Filter = null;

	public ListOfContactSuggestionsAdapter(Context context, List<ContactDisplayItem> listOfObjects)
	{
		m_Context = context;
		// Copied, so later changes to the caller's list do not reach the adapter.
		m_ListOfObjects = new ArrayList<>(listOfObjects);
		m_ListOfSuggestions = m_ListOfObjects;
	}

	/**
	 * @return every contact and group of the adapter, whatever the filter shows
	 */
	public List<ContactDisplayItem> getListOfObjects()
	{
		return m_ListOfObjects;
	}

	@Override
	public int getCount()
	{
		return m_ListOfSuggestions.size();
	}

	@Override
	public ContactDisplayItem getItem(int position)
	{
		return m_ListOfSuggestions.get(position);
	}

	@Override
	public long getItemId(int position)
	{
		return position;
	}

	/**
	 * A row shows the name (or the email) and below it the email; a group shows its name only.
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		View view = convertView;
		if (view == null)
		{
			view = LayoutInflater.from(m_Context).inflate(android.R.layout.simple_list_item_2, parent, false);
		}
		ContactDisplayItem item = getItem(position);
		((TextView) view.findViewById(android.R.id.text1)).setText(item.toString());
		TextView textViewEmail = view.findViewById(android.R.id.text2);
		textViewEmail.setText(item.getEmail());
		// A nameless contact already shows its email in text1 through toString, so a second line
		// would repeat it; groups carry an empty email.
		textViewEmail.setVisibility(item.isGroup() || item.getCompoundName().isEmpty() ? View.GONE : View.VISIBLE);
		return view;
	}

	@Override
	public Filter getFilter()
	{
		// One Filter is created on the first call and reused after that.
		if (m_Filter == null)
		{
			m_Filter = new Filter()
			{
				@Override
				protected FilterResults performFiltering(CharSequence constraint)
				{
					List<ContactDisplayItem> suggestions = new ArrayList<>();
					// For example, typed " Jo " becomes "jo", which matches the name "John" or any
					// email starting with "jo". A null or blank constraint gives "", which every
					// non-null name or email starts with, so every item comes back.
					String prefix = constraint == null ? "" : constraint.toString().trim().toLowerCase(Locale.ROOT);
					for (ContactDisplayItem item : m_ListOfObjects)
					{
						if (startsWith(item.getCompoundName(), prefix) || startsWith(item.getEmail(), prefix))
						{
							suggestions.add(item);
						}
					}
					FilterResults results = new FilterResults();
					results.values = suggestions;
					results.count = suggestions.size();
					return results;
				}

				@Override
				@SuppressWarnings("unchecked")
				protected void publishResults(CharSequence constraint, FilterResults results)
				{
					// performFiltering runs on a worker thread and publishResults on the UI
					// thread, so the list the views read is only replaced here.
					m_ListOfSuggestions = (List<ContactDisplayItem>) results.values;
					if (results.count > 0)
					{
						notifyDataSetChanged();
					}
					else
					{
						notifyDataSetInvalidated();
					}
				}
			};
		}
		return m_Filter;
	}

	private static boolean startsWith(String value, String prefix)
	{
		// Both sides are lower-cased with Locale.ROOT, so matching does not depend on the device
		// language; a null field never matches.
		return value != null && value.toLowerCase(Locale.ROOT).startsWith(prefix);
	}
}
