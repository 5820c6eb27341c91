/*
 * Converts a typed number between units in five categories: length, area, volume, speed and mass.
 * Each category has its own input field, output field, and pair of unit spinners, and a top
 * spinner chooses which category panel is shown. Typing in an input field parses the text into
 * that category's cached double. Changing a unit spinner stores its position in that category's
 * cached index. Either event then runs the category's conversion method, which picks a fixed
 * multiplier from the (from, to) index pair and writes the product into the output field. The swap
 * methods exchange the two spinner selections, which fires the same spinner listeners, so the
 * output is recomputed without a separate call.
 */
package com.elnovan.smartmath;

import android.annotation.SuppressLint;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

/**
 * The locale lint check is suppressed, and results are built by string concatenation through
 * Double.toString, which always uses '.' as the decimal separator whatever the device locale.
 */
@SuppressLint("DefaultLocale")
public class UnitConvertorActivity extends BaseActivity implements AnimationLayout.Listener {
	/**
	 * Input fields, one per category; each gets a TextWatcher in its init method that reparses the
	 * text on every change.
	 */
	private EditText from_length, from_area, from_speed;
	private EditText from_volume, from_mass;
	/**
	 * Output fields, written only by the conversion methods; they carry no watcher, so writing a
	 * result into them never triggers another conversion.
	 */
	private EditText to_length, to_area, to_speed;
	private EditText to_volume, to_mass;
	/**
	 * Category selector; positions 0 to 4 map to the length, area, volume, speed and mass panels
	 * in that order.
	 */
	private Spinner unitTypes;
	/**
	 * Category panels; after a selection at positions 0 to 4, exactly one is VISIBLE and the other
	 * four are GONE.
	 */
	private LinearLayout length_layout, area_layout, volume_layout,
			speed_layout, mass_layout;
	/**
	 * Unit pickers, a from and a to spinner per category; their listeners copy the selected
	 * position into the matching int field below.
	 */
	private Spinner fromLengthType, toLengthType, fromAreaType, toAreaType;
	private Spinner fromSpeedType, toSpeedType, fromVolumeType, toVolumeType;
	private Spinner fromMassType,toMassType;

	/**
	 * Cached spinner positions, used as row (from) and column (to) of each conversion table. A
	 * value of -1 (Spinner.INVALID_POSITION), or one beyond the table's range, matches no branch,
	 * so the output field keeps its old text.
	 */
	private int from_type_length, to_type_length, from_type_area, to_type_area;
	private int from_type_speed, to_type_speed, from_type_volume,to_type_volume;
	private int from_type_mass, to_type_mass;
	/**
	 * Last successfully parsed input per category, 0.0 until the first valid entry. Kept so that a
	 * spinner change can recompute without reading the input field again.
	 */
	protected double fromMass;
	protected double fromVolume;
	protected double fromSpeed;
	private double fromArea;
	private double fromLength;

	/**
	 * Passes this screen's layout resource to the BaseActivity constructor; the findViewById calls
	 * in the init methods expect the views declared in that layout.
	 */
	public UnitConvertorActivity() {
		super(R.layout.unitconvertor);
	}

	@Override
	public void doOnBackPressed() {
		super.navigateBack();
	}

	/**
	 * Returns -1 until setCurrentViewById has been called.
	 */
	public int getCurrentViewById() {
		return currentViewId;
	}

	/**
	 * Replaces the whole content view and records its id. The views cached in the fields above
	 * were found in the earlier hierarchy and are not looked up again here.
	 */
	public void setCurrentViewById(int id) {
		setContentView(id);
		currentViewId = id;
	}

	// Switch Functions
	public void switchAreaTypes(View v) {
		// Both positions are read before either is written, so the second setSelection does not
		// see the result of the first. A setSelection that changes the position makes the Spinner
		// deliver onItemSelected, so the listeners from initAreaLayout update the cached indices
		// and recompute. For example, from at 2 and to at 5 ends with from at 5 and to at 2, and
		// the output is then 1/43560 of the input instead of 43560 times it.
		int toIndex = toAreaType.getSelectedItemPosition();
		int fromIndex = fromAreaType.getSelectedItemPosition();
		toAreaType.setSelection(fromIndex);
		fromAreaType.setSelection(toIndex);
	}

	public void switchLengthTypes(View v) {
		// Same swap as switchAreaTypes for the length spinners; the length listeners refresh the
		// indices and the output.
		int toIndex = toLengthType.getSelectedItemPosition();
		int fromIndex = fromLengthType.getSelectedItemPosition();
		toLengthType.setSelection(fromIndex);
		fromLengthType.setSelection(toIndex);
	}
	
	public void switchMassTypes(View v) {
		// Same swap for the mass spinners; the recompute comes from the listeners set in
		// initMassLayout.
		int toIndex = toMassType.getSelectedItemPosition();
		int fromIndex = fromMassType.getSelectedItemPosition();
		toMassType.setSelection(fromIndex);
		fromMassType.setSelection(toIndex);
	}
	
	public void switchSpeedTypes(View v) {
		// Same swap for the speed spinners; the recompute comes from the listeners set in
		// initSpeedLayout.
		int toIndex = toSpeedType.getSelectedItemPosition();
		int fromIndex = fromSpeedType.getSelectedItemPosition();
		toSpeedType.setSelection(fromIndex);
		fromSpeedType.setSelection(toIndex);
	}
	
	public void switchVolumeTypes(View v) {
		// Same swap for the volume spinners; the recompute comes from the listeners set in
		// initVolumeLayout.
		int toIndex = toVolumeType.getSelectedItemPosition();
		int fromIndex = fromVolumeType.getSelectedItemPosition();
		toVolumeType.setSelection(fromIndex);
		fromVolumeType.setSelection(toIndex);
	}

	/*** Calculation functions */

	protected void callMassConversions() {
		// Five units at indices 0 to 4. The outer branch selects the from unit and the inner
		// branch the to unit; each cell multiplies by a constant, and the diagonal copies the
		// value. Multiplication binds tighter than +, so the product is computed before it is
		// turned into text. Example: from 3 to 4 with input 2 gives 2 * 16 = 32.0.
		if (from_type_mass == 0) {
			if (to_type_mass == 0) {
				// Double.toString always prints at least one decimal digit, so an input of 5 shows
				// as 5.0. Results below 0.001 or at least 10^7 switch to E notation.
				to_mass.setText(fromMass + "");
			} else if (to_type_mass == 1) {
				to_mass.setText(fromMass * 1000 + "");
			} else if (to_type_mass == 2) {
				to_mass.setText(fromMass * 157.473 + "");
			} else if (to_type_mass == 3) {
				to_mass.setText(fromMass * 2204.62 + "");
			} else if (to_type_mass == 4) {
				to_mass.setText(fromMass * 35274.0 + "");
			}
		}else if (from_type_mass == 1) {
			if (to_type_mass == 0) {
				to_mass.setText(fromMass * 0.001 + "");
			} else if (to_type_mass == 1) {
				to_mass.setText(fromMass + "");
			} else if (to_type_mass == 2) {
				to_mass.setText(fromMass * 0.157473 + "");
			} else if (to_type_mass == 3) {
				to_mass.setText(fromMass * 2.20462 + "");
			} else if (to_type_mass == 4) {
				to_mass.setText(fromMass * 35.274 + "");
			}
		}else if (from_type_mass == 2) {
			if (to_type_mass == 0) {
				to_mass.setText(fromMass * 0.00635029 + "");
			} else if (to_type_mass == 1) {
				to_mass.setText(fromMass *  6.35029 + "");
			} else if (to_type_mass == 2) {
				to_mass.setText(fromMass + "");
			} else if (to_type_mass == 3) {
				to_mass.setText(fromMass * 14 + "");
			} else if (to_type_mass == 4) {
				to_mass.setText(fromMass * 224.0 + "");
			}
		}else if (from_type_mass == 3) {
			if (to_type_mass == 0) {
				to_mass.setText(fromMass * 0.000453592+ "");
			} else if (to_type_mass == 1) {
				to_mass.setText(fromMass * 0.453592 + "");
			} else if (to_type_mass == 2) {
				to_mass.setText(fromMass * 0.0714286+ "");
			} else if (to_type_mass == 3) {
				to_mass.setText(fromMass + "");
			} else if (to_type_mass == 4) {
				to_mass.setText( fromMass * 16 + "");
			}
		}else if (from_type_mass == 4) {
			if (to_type_mass == 0) {
				// A small factor gives E notation here: an input of 1 shows as 2.835E-5.
				to_mass.setText(fromMass * 0.00002835 + "");
			} else if (to_type_mass == 1) {
				to_mass.setText(fromMass * 0.0283495 + "");
			} else if (to_type_mass == 2) {
				to_mass.setText(fromMass * 0.00446429 + "");
			} else if (to_type_mass == 3) {
				to_mass.setText(fromMass * 0.0625 + "");
			} else if (to_type_mass == 4) {
				to_mass.setText(fromMass + "");
			}
		}
		
	}

	@Override
	protected void doAfterOnCreate() {
		// Wires all five panels and the category selector, then sets up a full-screen ad and a
		// banner inside the unitconvertor_adlayout container.
		initUnitConvertor();
		createAdSenseBannerFullScreen(this);
		createAdSenseBanner(R.id.unitconvertor_adlayout);
	}

	/**
	 * Reacts in onTextChanged, so each keystroke triggers a recompute; the other two callbacks do
	 * nothing.
	 */
	private final TextWatcher fromAreaTextListener = new TextWatcher() {

		@Override
		public void afterTextChanged(Editable s) {
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {
		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {
			// Empty text returns before parsing, so clearing the input leaves the output showing
			// the result for the previous number.
			if ((s == null) || (s.length() == 0)) {
				return;
			}
			try {
				// Partial entries such as "-" or "." make parseDouble throw. The exception is
				// swallowed before fromArea is assigned, so the cached value and the output stay
				// as they were. parseDouble also accepts forms such as " 1e3 ".
				fromArea = Double.parseDouble(s.toString());
				callAreaConversions();
			} catch (NumberFormatException e) {
			}
		}

	};

	/**
	 * Same contract as the area watcher, feeding fromLength and callLengthConversions.
	 */
	private final TextWatcher fromLengthTextListener = new TextWatcher() {

		@Override
		public void afterTextChanged(Editable s) {
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {
		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {
			if ((s == null) || (s.length() == 0)) {
				return;
			}
			try {
				fromLength = Double.parseDouble(s.toString());
				callLengthConversions();
			} catch (NumberFormatException e) {
			}
		}

	};
	
	/**
	 * Same contract as the area watcher, feeding fromMass and callMassConversions.
	 */
	private final TextWatcher fromMassTextListener = new TextWatcher() {

		@Override
		public void afterTextChanged(Editable s) {
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {
		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {
			if ((s == null) || (s.length() == 0)) {
				return;
			}
			try {
				fromMass = Double.parseDouble(s.toString());
				callMassConversions();
			} catch (NumberFormatException e) {
			}
		}

	};
	
	/**
	 * Same contract as the area watcher, feeding fromSpeed and callSpeedConversions.
	 */
	private final TextWatcher fromSpeedTextListener = new TextWatcher() {

		@Override
		public void afterTextChanged(Editable s) {
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {
		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {
			if ((s == null) || (s.length() == 0)) {
				return;
			}
			try {
				fromSpeed = Double.parseDouble(s.toString());
				callSpeedConversions();
			} catch (NumberFormatException e) {
			}
		}

	};
	
	/**
	 * Same contract as the area watcher, feeding fromVolume and callVolumeConversions.
	 */
	private final TextWatcher fromVolumeTextListener = new TextWatcher() {

		@Override
		public void afterTextChanged(Editable s) {
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {
		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {
			if ((s == null) || (s.length() == 0)) {
				return;
			}
			try {
				fromVolume = Double.parseDouble(s.toString());
				callVolumeConversions();
			} catch (NumberFormatException e) {
			}
		}

	};
	/**
	 * -1 means no layout has been set through setCurrentViewById.
	 */
	private int currentViewId = -1;

	private void callAreaConversions() {
		// Six units at indices 0 to 5, laid out like the mass table. Example: from 2 to 5 with
		// input 3 gives 3 * 43560.0 = 130680.0.
		if (from_type_area == 0) {
			if (to_type_area == 0) {
				to_area.setText(fromArea + "");
			} else if (to_type_area == 1) {
				// An input of 1 gives 1.0E-6 here, because Double.toString uses E notation below
				// 0.001.
				to_area.setText(fromArea * 0.000001 + "");
			} else if (to_type_area == 2) {
				to_area.setText(fromArea * 0.000247105 + "");
			} else if (to_type_area == 3) {
				to_area.setText(fromArea * 1.19599 + "");
			} else if (to_type_area == 4) {
				to_area.setText(fromArea * 0.0001 + "");
			} else if (to_type_area == 5) {
				to_area.setText(fromArea * 10.7639 + "");
			}
		} else if (from_type_area == 1) {
			if (to_type_area == 0) {
				to_area.setText(fromArea * 1000000 + "");
			} else if (to_type_area == 1) {
				to_area.setText(fromArea + "");
			} else if (to_type_area == 2) {
				to_area.setText(fromArea * 247.105 + "");
			} else if (to_type_area == 3) {
				// Large factors can also give E notation: an input of 10 gives 1.196E7.
				to_area.setText(fromArea * 1196000.0 + "");
			} else if (to_type_area == 4) {
				to_area.setText(fromArea * 100.0 + "");
			} else if (to_type_area == 5) {
				to_area.setText(fromArea * 10760000.0 + "");
			}
		} else if (from_type_area == 2) {
			if (to_type_area == 0) {
				to_area.setText(fromArea * 4046.86 + "");
			} else if (to_type_area == 1) {
				to_area.setText(fromArea * 0.00404686 + "");
			} else if (to_type_area == 2) {
				to_area.setText(fromArea + "");
			} else if (to_type_area == 3) {
				to_area.setText(fromArea * 4840.0 + "");
			} else if (to_type_area == 4) {
				to_area.setText(fromArea * 0.404686 + "");
			} else if (to_type_area == 5) {
				to_area.setText(fromArea * 43560.0 + "");
			}
		} else if (from_type_area == 3) {
			if (to_type_area == 0) {
				to_area.setText(fromArea * 0.836127 + "");
			} else if (to_type_area == 1) {
				to_area.setText(fromArea * 0.00000083613 + "");
			} else if (to_type_area == 2) {
				to_area.setText(fromArea * 0.000206612 + "");
			} else if (to_type_area == 3) {
				to_area.setText(fromArea + "");
			} else if (to_type_area == 4) {
				to_area.setText(fromArea * 0.000083613 + "");
			} else if (to_type_area == 5) {
				to_area.setText(fromArea * 9.0 + "");
			}
		} else if (from_type_area == 4) {
			if (to_type_area == 0) {
				to_area.setText(fromArea * 10000.0 + "");
			} else if (to_type_area == 1) {
				to_area.setText(fromArea * 0.01 + "");
			} else if (to_type_area == 2) {
				to_area.setText(fromArea * 2.47105 + "");
			} else if (to_type_area == 3) {
				to_area.setText(fromArea * 11959.9 + "");
			} else if (to_type_area == 4) {
				to_area.setText(fromArea + "");
			} else if (to_type_area == 5) {
				to_area.setText(fromArea * 107639.0 + "");
			}
		} else if (from_type_area == 5) {
			if (to_type_area == 0) {
				to_area.setText(fromArea * 0.092903 + "");
			} else if (to_type_area == 1) {
				to_area.setText(fromArea * 0.000000092903 + "");
			} else if (to_type_area == 2) {
				to_area.setText(fromArea * 0.000022957 + "");
			} else if (to_type_area == 3) {
				to_area.setText(fromArea * 0.111111 + "");
			} else if (to_type_area == 4) {
				to_area.setText(fromArea * 0.0000092903 + "");
			} else if (to_type_area == 5) {
				to_area.setText(fromArea + "");
			}
		}
	}

	private void callLengthConversions() {

		// Five units at indices 0 to 4. Example: from 4 to 3 with input 2 gives 2 * 5280.0 =
		// 10560.0, and from 3 to 2 with input 2 gives 24.0.
		if (from_type_length == 0) {
			if (to_type_length == 0) {
				to_length.setText(fromLength + "");
			} else if (to_type_length == 1) {
				to_length.setText(fromLength * 0.001 + "");
			} else if (to_type_length == 2) {
				to_length.setText(fromLength * 39.3701 + "");
			} else if (to_type_length == 3) {
				to_length.setText(fromLength * 3.28084 + "");
			} else if (to_type_length == 4) {
				to_length.setText(fromLength * 0.000621371 + "");
			}
		} else if (from_type_length == 1) {
			if (to_type_length == 0) {
				to_length.setText(fromLength * 1000.0 + "");
			} else if (to_type_length == 1) {
				to_length.setText(fromLength + "");
			} else if (to_type_length == 2) {
				to_length.setText(fromLength * 39370.1 + "");
			} else if (to_type_length == 3) {
				to_length.setText(fromLength * 3280.84 + "");
			} else if (to_type_length == 4) {
				to_length.setText(fromLength * 0.621371 + "");
			}
		} else if (from_type_length == 2) {
			if (to_type_length == 0) {
				to_length.setText(fromLength * 0.0254 + "");
			} else if (to_type_length == 1) {
				to_length.setText(fromLength * 0.0000254 + "");
			} else if (to_type_length == 2) {
				to_length.setText(fromLength + "");
			} else if (to_type_length == 3) {
				to_length.setText(fromLength * 0.0833333 + "");
			} else if (to_type_length == 4) {
				to_length.setText(fromLength * 0.000015783 + "");
			}
		} else if (from_type_length == 3) {
			if (to_type_length == 0) {
				to_length.setText(fromLength * 0.3048 + "");
			} else if (to_type_length == 1) {
				to_length.setText(fromLength * 0.0003048 + "");
			} else if (to_type_length == 2) {
				to_length.setText(fromLength * 12.0 + "");
			} else if (to_type_length == 3) {
				to_length.setText(fromLength + "");
			} else if (to_type_length == 4) {
				to_length.setText(fromLength * 0.000189394 + "");
			}
		} else if (from_type_length == 4) {
			if (to_type_length == 0) {
				to_length.setText(fromLength * 1609.34 + "");
			} else if (to_type_length == 1) {
				to_length.setText(fromLength * 1.60934 + "");
			} else if (to_type_length == 2) {
				to_length.setText(fromLength * 63360.0 + "");
			} else if (to_type_length == 3) {
				to_length.setText(fromLength * 5280.0 + "");
			} else if (to_type_length == 4) {
				to_length.setText(fromLength + "");
			}
		}
	}

	private void callSpeedConversions() {

		// Five units at indices 0 to 4. Example: from 2 to 3 with input 10 gives 10 * 3.6 = 36.0;
		// the reverse, from 3 to 2, multiplies by 0.277778 and gives 2.77778.
		if (from_type_speed == 0) {
			if (to_type_speed == 0) {
				to_speed.setText(fromSpeed + "");
			} else if (to_type_speed == 1) {
				to_speed.setText(fromSpeed * 1.46667 + "");
			} else if (to_type_speed == 2) {
				to_speed.setText(fromSpeed * 0.44704 + "");
			} else if (to_type_speed == 3) {
				to_speed.setText(fromSpeed * 1.60934 + "");
			} else if (to_type_speed == 4) {
				to_speed.setText(fromSpeed * 0.868976 + "");
			}
		} else if (from_type_speed == 1) {
			if (to_type_speed == 0) {
				to_speed.setText(fromSpeed * 0.681818 + "");
			} else if (to_type_speed == 1) {
				to_speed.setText(fromSpeed + "");
			} else if (to_type_speed == 2) {
				to_speed.setText(fromSpeed * 0.3048 + "");
			} else if (to_type_speed == 3) {
				to_speed.setText(fromSpeed * 1.09728 + "");
			} else if (to_type_speed == 4) {
				to_speed.setText(fromSpeed * 0.592484 + "");
			}
		} else if (from_type_speed == 2) {
			if (to_type_speed == 0) {
				to_speed.setText(fromSpeed * 2.23694 + "");
			} else if (to_type_speed == 1) {
				to_speed.setText(fromSpeed * 3.28084 + "");
			} else if (to_type_speed == 2) {
				to_speed.setText(fromSpeed + "");
			} else if (to_type_speed == 3) {
				to_speed.setText(fromSpeed * 3.6 + "");
			} else if (to_type_speed == 4) {
				to_speed.setText(fromSpeed * 1.94384 + "");
			}
		} else if (from_type_speed == 3) {
			if (to_type_speed == 0) {
				to_speed.setText(fromSpeed * 0.621371 + "");
			} else if (to_type_speed == 1) {
				to_speed.setText(fromSpeed * 0.911344 + "");
			} else if (to_type_speed == 2) {
				to_speed.setText(fromSpeed * 0.277778 + "");
			} else if (to_type_speed == 3) {
				to_speed.setText(fromSpeed + "");
			} else if (to_type_speed == 4) {
				to_speed.setText(fromSpeed * 0.539957 + "");
			}
		} else if (from_type_speed == 4) {
			if (to_type_speed == 0) {
				to_speed.setText(fromSpeed * 1.15078 + "");
			} else if (to_type_speed == 1) {
				to_speed.setText(fromSpeed * 1.68781 + "");
			} else if (to_type_speed == 2) {
				to_speed.setText(fromSpeed * 0.514444 + "");
			} else if (to_type_speed == 3) {
				to_speed.setText(fromSpeed * 1.852 + "");
			} else if (to_type_speed == 4) {
				to_speed.setText(fromSpeed + "");
			}
		}
	}

	private void callVolumeConversions() {

		// Five units at indices 0 to 4. Example: from 3 to 4 with input 2 gives 2 * 160 = 320.0,
		// and from 1 to 0 with input 0.5 gives 500.0.
		if (from_type_volume == 0) {
			if (to_type_volume == 0) {
				to_volume.setText(fromVolume + "");
			} else if (to_type_volume == 1) {
				to_volume.setText(fromVolume * 0.001 + "");
			} else if (to_type_volume == 2) {
				to_volume.setText(fromVolume * 0.0353147 + "");
			} else if (to_type_volume == 3) {
				to_volume.setText(fromVolume * 0.219969 + "");
			} else if (to_type_volume == 4) {
				to_volume.setText(fromVolume * 35.1951 + "");
			}
		} else if (from_type_volume == 1) {
			if (to_type_volume == 0) {
				to_volume.setText(fromVolume * 1000 + "");
			} else if (to_type_volume == 1) {
				to_volume.setText(fromVolume + "");
			} else if (to_type_volume == 2) {
				to_volume.setText(fromVolume * 35.3147 + "");
			} else if (to_type_volume == 3) {
				to_volume.setText(fromVolume * 219.969 + "");
			} else if (to_type_volume == 4) {
				to_volume.setText(fromVolume * 35195.1 + "");
			}
		} else if (from_type_volume == 2) {
			if (to_type_volume == 0) {
				to_volume.setText(fromVolume * 28.3168 + "");
			} else if (to_type_volume == 1) {
				to_volume.setText(fromVolume * 0.0283168 + "");
			} else if (to_type_volume == 2) {
				to_volume.setText(fromVolume + "");
			} else if (to_type_volume == 3) {
				to_volume.setText(fromVolume * 6.22883 + "");
			} else if (to_type_volume == 4) {
				to_volume.setText(fromVolume * 996.613 + "");
			}
		} else if (from_type_volume == 3) {
			if (to_type_volume == 0) {
				to_volume.setText(fromVolume * 4.54609 + "");
			} else if (to_type_volume == 1) {
				to_volume.setText(fromVolume * 0.00454609 + "");
			} else if (to_type_volume == 2) {
				to_volume.setText(fromVolume * 0.160544 + "");
			} else if (to_type_volume == 3) {
				to_volume.setText(fromVolume + "");
			} else if (to_type_volume == 4) {
				to_volume.setText(fromVolume * 160 + "");
			}
		} else if (from_type_volume == 4) {
			if (to_type_volume == 0) {
				to_volume.setText(fromVolume * 0.0284131 + "");
			} else if (to_type_volume == 1) {
				to_volume.setText(fromVolume * 0.000028413 + "");
			} else if (to_type_volume == 2) {
				to_volume.setText(fromVolume * 0.0010034 + "");
			} else if (to_type_volume == 3) {
				to_volume.setText(fromVolume * 0.00625 + "");
			} else if (to_type_volume == 4) {
				to_volume.setText(fromVolume + "");
			}
		}
	}

	private void initAreaLayout() {
		// The watcher is attached first; typing can only happen after this method returns, and by
		// then both index fields are set.
		from_area = (EditText) findViewById(R.id.ucAreaFrom);
		from_area.addTextChangedListener(fromAreaTextListener);

		to_area = (EditText) findViewById(R.id.ucAreaTo);
		fromAreaType = (Spinner) findViewById(R.id.ucAFromType);
		// The index is seeded from the spinner's current position before the listener is attached,
		// so a conversion triggered by typing uses the units on screen even before any selection
		// event arrives.
		from_type_area = fromAreaType.getSelectedItemPosition();
		// Each listener updates only its own side's index and recomputes from the cached fromArea,
		// so changing units updates the output without retyping the input.
		fromAreaType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int selectedIndex, long id) {
				from_type_area = selectedIndex;

				callAreaConversions();
			}

			// With no selection the cached index keeps its last value.
			@Override
			public void onNothingSelected(AdapterView<?> parent) {

			}
		});

		toAreaType = (Spinner) findViewById(R.id.ucAToType);
		to_type_area = toAreaType.getSelectedItemPosition();
		toAreaType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int selectedIndex, long id) {
				to_type_area = selectedIndex;
				callAreaConversions();

			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {

			}
		});
	}

	/**
	 * Looks up the five panels, then makes the category spinner show exactly one of them.
	 * Switching categories recomputes nothing, and each hidden panel keeps its input and output
	 * text.
	 */
	private void initLayoutTypes() {
		length_layout = (LinearLayout) findViewById(R.id.lengthLayout);
		area_layout = (LinearLayout) findViewById(R.id.areaLayout);
		volume_layout = (LinearLayout) findViewById(R.id.volumeLayout);
		speed_layout = (LinearLayout) findViewById(R.id.speedLayout);
		mass_layout = (LinearLayout) findViewById(R.id.massLayout);

		unitTypes = (Spinner) findViewById(R.id.unitsType);
		unitTypes.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> adapter, View view,
					int type, long id) {
				// A position beyond 4 matches no branch and leaves visibility as it was.
				if (type == 0) {
					length_layout.setVisibility(View.VISIBLE);
					area_layout.setVisibility(View.GONE);
					volume_layout.setVisibility(View.GONE);
					speed_layout.setVisibility(View.GONE);
					mass_layout.setVisibility(View.GONE);
				} else if (type == 1) {
					length_layout.setVisibility(View.GONE);
					area_layout.setVisibility(View.VISIBLE);
					volume_layout.setVisibility(View.GONE);
					speed_layout.setVisibility(View.GONE);
					mass_layout.setVisibility(View.GONE);
				} else if (type == 2) {
					length_layout.setVisibility(View.GONE);
					area_layout.setVisibility(View.GONE);
					volume_layout.setVisibility(View.VISIBLE);
					speed_layout.setVisibility(View.GONE);
					mass_layout.setVisibility(View.GONE);
				} else if (type == 3) {
					length_layout.setVisibility(View.GONE);
					area_layout.setVisibility(View.GONE);
					volume_layout.setVisibility(View.GONE);
					speed_layout.setVisibility(View.VISIBLE);
					mass_layout.setVisibility(View.GONE);
				} else if (type == 4) {
					length_layout.setVisibility(View.GONE);
					area_layout.setVisibility(View.GONE);
					volume_layout.setVisibility(View.GONE);
					speed_layout.setVisibility(View.GONE);
					mass_layout.setVisibility(View.VISIBLE);
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {

			}
		});
	}

	/**
	 * Same structure as initAreaLayout for the length panel: find the views, seed both indices
	 * from the spinners, then recompute on each selection.
	 */
	private void initLengthLayout() {
		from_length = (EditText) findViewById(R.id.ucLengthFrom);
		from_length.addTextChangedListener(fromLengthTextListener);

		to_length = (EditText) findViewById(R.id.ucLengthTo);
		fromLengthType = (Spinner) findViewById(R.id.ucLFromType);
		// Seeded before the listener is attached, for the same reason as in initAreaLayout.
		from_type_length = fromLengthType.getSelectedItemPosition();
		fromLengthType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int selectedIndex, long id) {
				from_type_length = selectedIndex;
				callLengthConversions();
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {

			}
		});

		toLengthType = (Spinner) findViewById(R.id.ucLToType);
		to_type_length = toLengthType.getSelectedItemPosition();
		toLengthType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int selectedIndex, long id) {
				to_type_length = selectedIndex;
				callLengthConversions();
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {

			}
		});
	}
	
	/**
	 * Same structure as initAreaLayout for the mass panel, feeding callMassConversions.
	 */
	private void initMassLayout() {
		from_mass = (EditText) findViewById(R.id.ucMassFrom);
		from_mass.addTextChangedListener(fromMassTextListener);

		to_mass = (EditText) findViewById(R.id.ucMassTo);
		fromMassType = (Spinner) findViewById(R.id.ucMFromType);
		from_type_mass = fromMassType.getSelectedItemPosition();
		fromMassType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int selectedIndex, long id) {
				from_type_mass = selectedIndex;
				callMassConversions();
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {

			}
		});

		toMassType = (Spinner) findViewById(R.id.ucMToType);
		to_type_mass = toMassType.getSelectedItemPosition();
		toMassType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int selectedIndex, long id) {
				to_type_mass = selectedIndex;
				callMassConversions();
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {

			}
		});
	}
	/**
	 * Same structure as initAreaLayout for the speed panel, feeding callSpeedConversions.
	 */
	private void initSpeedLayout() {
		from_speed = (EditText) findViewById(R.id.ucSpeedFrom);
		from_speed.addTextChangedListener(fromSpeedTextListener);

		to_speed = (EditText) findViewById(R.id.ucSpeedTo);
		fromSpeedType = (Spinner) findViewById(R.id.ucSFromType);
		from_type_speed = fromSpeedType.getSelectedItemPosition();
		fromSpeedType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int selectedIndex, long id) {
				from_type_speed = selectedIndex;
				callSpeedConversions();
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {

			}
		});

		toSpeedType = (Spinner) findViewById(R.id.ucSToType);
		to_type_speed = toSpeedType.getSelectedItemPosition();
		toSpeedType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int selectedIndex, long id) {
				to_type_speed = selectedIndex;
				callSpeedConversions();
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {

			}
		});
	}

	/**
	 * Panel visibility is wired first. The five panel inits touch only their own fields and views,
	 * so their relative order does not change behaviour. All of them must run before any swap
	 * method is used, since the swaps dereference the spinner fields.
	 */
	private void initUnitConvertor() {
		initLayoutTypes();
		initLengthLayout();
		initAreaLayout();
		initVolumeLayout();
		initSpeedLayout();
		initMassLayout();
	}

	/**
	 * Same structure as initAreaLayout for the volume panel, feeding callVolumeConversions.
	 */
	private void initVolumeLayout() {
		from_volume = (EditText) findViewById(R.id.ucVolumeFrom);
		from_volume.addTextChangedListener(fromVolumeTextListener);

		to_volume = (EditText) findViewById(R.id.ucVolumeTo);
		fromVolumeType = (Spinner) findViewById(R.id.ucVFromType);
		// Seeded before the listener is attached, so typing uses the unit on screen from the
		// start.
		from_type_volume = fromVolumeType.getSelectedItemPosition();
		fromVolumeType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int selectedIndex, long id) {
				from_type_volume = selectedIndex;
				callVolumeConversions();
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {

			}
		});

		toVolumeType = (Spinner) findViewById(R.id.ucVToType);
		to_type_volume = toVolumeType.getSelectedItemPosition();
		toVolumeType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int selectedIndex, long id) {
				to_type_volume = selectedIndex;
				callVolumeConversions();
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {

			}
		});
	}

}
