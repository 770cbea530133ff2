package com.welvevia.tt.bean.fillmoney;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Answer of findActivityRuleMobile.do: {"rows":[{"money":100,"bonus":10}, ...]}. A recharge of
 * at least money gets bonus on top; the highest threshold reached applies.
 */
public class PayActivityRules {

	public List<Rule> rows;

	public static class Rule {

		public int money;

		public float bonus;
	}

	/**
	 * Orders rows by threshold, lowest first.
	 */
	public void sortRules() {
		if (rows != null) {
			Collections.sort(rows, new Comparator<Rule>() {
				@Override
				public int compare(Rule a, Rule b) {
					return a.money < b.money ? -1 : a.money > b.money ? 1 : 0;
				}
			});
		}
	}

	public float getBonus(int amount) {
		float bonus = 0;
		if (rows != null) {
			for (Rule rule : rows) {
				if (amount >= rule.money) {
					bonus = rule.bonus;
				}
			}
		}
		return bonus;
	}

	public float getTotal(int amount) {
		return amount + getBonus(amount);
	}
}
