#!/usr/bin/env bash
# Links the app's resources and assets with its libraries' into target/resources.ap_ using Debian's
# aapt2 against the API 29 framework, writes the libraries' R classes, unpacks the AARs' classes
# into target/classes, and tells Robolectric where the linked package is. Maven runs it after
# copying the AARs to target/aars. The app's own R is the shipped src/main/java/.../R.java, whose
# ids res/values/public.xml pins.
set -euo pipefail
cd "$(dirname "$0")/.."
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
OUT=target/android
rm -rf "$OUT"
mkdir -p "$OUT/flat" "$OUT/gen" target/classes target/test-classes/com/android/tools

# Framework attrs that API 29 has; library styleables naming newer ones get a local stand-in attr.
aapt dump resources "$FRAMEWORK" \
    | sed -n 's/.*spec resource 0x0101[0-9a-f]* android:attr\/\([A-Za-z_]*\).*/\1/p' > "$OUT/framework-attrs.txt"

packages=()
overlays=()
for aar in target/aars/*.aar; do
    name=$(basename "$aar" .aar)
    dir="$OUT/aar/$name"
    mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        [ -f "$jar" ] && unzip -q -o "$jar" -d target/classes
    done
    [ -s "$dir/R.txt" ] || continue
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml")")
    [ -d "$dir/res" ] || continue
    # Folders for API 30 and later name framework attrs that API 29 lacks.
    find "$dir/res" -maxdepth 1 -type d -regextype posix-extended -regex '.*-v([3-9][0-9]|[1-9][0-9]{2})$' \
        -exec rm -rf {} +
    # This aapt2 predates <macro>, so each macro's value goes in place of its uses; styleables
    # naming a framework attr newer than API 29 get a local attr of the same R field name.
    find "$dir/res" -name '*.xml' -exec env ATTRS="$OUT/framework-attrs.txt" RES="$dir/res" perl -0pi -e '
        BEGIN {
            for my $file (glob "$ENV{RES}/values*/*.xml") {
                open my $in, "<", $file; local $/; my $text = <$in>;
                $macro{$1} = $2 while $text =~ /<macro name="([^"]+)">([^<]*)<\/macro>/g;
            }
            open my $in, "<", $ENV{ATTRS}; %known = map { $_ => 1 } split /\n/, do { local $/; <$in> };
        }
        s/<macro name="[^"]+">[^<]*<\/macro>\s*//g;
        s/\@macro\/([\w.]+)/$macro{$1}/g;
        s/<attr name="android:(\w+)"\s*\/>/$known{$1} ? $& : qq(<attr name="android_$1" format="float"\/>)/ge;
    ' {} +
    aapt2 compile --dir "$dir/res" -o "$OUT/flat/$name.zip"
    overlays+=(-R "$OUT/flat/$name.zip")
done

aapt2 compile --dir src/main/res -o "$OUT/flat/app.zip"
aapt2 link -o target/resources.ap_ -I "$FRAMEWORK" --manifest src/main/AndroidManifest.xml \
    --auto-add-overlay --non-final-ids --java "$OUT/gen" \
    --extra-packages "$(IFS=:; echo "${packages[*]}")" \
    "${overlays[@]}" -R "$OUT/flat/app.zip" -A src/main/assets
rm "$OUT/gen/com/sellanor/puparazzi/R.java"
javac -nowarn -d target/classes $(find "$OUT/gen" -name R.java)

cat > target/test-classes/com/android/tools/test_config.properties <<EOF
android_resource_apk=$PWD/target/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.sellanor.puparazzi
EOF
