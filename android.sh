#!/usr/bin/env bash
# Run by Maven in generate-sources: unpacks the classes of the AARs that it copied to target/aars
# into target/classes, then makes R (into the folder given) and target/resources.ap_ with aapt.
set -e
r=$1
rm -rf target/aar
mkdir -p target/aar target/classes "$r"
for aar in target/aars/*.aar; do
	dir=target/aar/$(basename "$aar" .aar)
	unzip -qo "$aar" -d "$dir"
	if [ -f "$dir/classes.jar" ]; then
		unzip -qo "$dir/classes.jar" -d target/classes
	fi
done
core=$(ls -d target/aar/core-[0-9]*)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res -S "$core/res" \
	-A src/main/assets --extra-packages androidx.core \
	-I /usr/share/android-framework-res/framework-res.apk -J "$r" -F target/resources.ap_
