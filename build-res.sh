#!/bin/sh
# Builds target/resources.ap_ from src/main/res with Debian's aapt, each resource pinned to the id
# that the two R.java files give it, and unzips androidx.test:monitor's classes for the tests.
# Usage: sh build-res.sh ANDROID_ALL_JAR MONITOR_AAR (pom.xml runs it before the tests)
set -e
mkdir -p target/public/values
awk 'BEGIN { print "<resources>" }
	$4 == "class" { type = $5 }
	$4 == "int" {
		split($5, field, /[=;]/)
		public = "<public type=\"" type "\" name=\"" field[1] "\" id=\"" field[2] "\"/>"
		if (seen[public]++) next
		if (type == "id") print "<item type=\"id\" name=\"" field[1] "\"/>"
		print public
	}
	END { print "</resources>" }' src/main/java/com/norrimex/union/aligames/R.java src/main/java/com/sy4399/ml/R.java \
	> target/public/values/public.xml
aapt package -f -M src/main/AndroidManifest.xml -S src/main/res -S target/public --auto-add-overlay \
	-I "$1" -F target/resources.ap_
unzip -o -q -j -d target/monitor "$2" classes.jar
